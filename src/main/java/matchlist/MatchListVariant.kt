/*
 * Three match-list variants, each paired with a fixed string key.
 */
package matchlist

enum class MatchListVariant(val key: String) {
    CARDS("football-app-matches-list-a"),
    LIST("football-app-matches-list-b"),
    MIX("football-app-matches-list-c")
}
