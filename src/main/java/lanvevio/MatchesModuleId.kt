/*
 * Gives the same four matches layouts a module id string each, read through getKey.
 */
package lanvevio

enum class MatchesModuleId(private val key: String) {
    CARDS("football-app-matches-module-a"),
    LIST("football-app-matches-module-b"),
    FEATURED("football-app-matches-module-c"),
    MINI_CARROUSEL("football-app-matches-module-d");

    fun getKey(): String {
        return key
    }
}
