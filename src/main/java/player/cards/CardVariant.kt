/*
 * Enumerates two card variants, each carrying a fixed string key.
 */
package player.cards

enum class CardVariant(
    val key: String,
) {
    A("football-app-players-list-card-a"),
    B("football-app-players-list-card-b"),
}
