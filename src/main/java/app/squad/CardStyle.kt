/*
 * Gives each of the three card styles a fixed string key, which getKey returns.
 */
package app.squad

enum class CardStyle(private val key: String) {
    A("football-app-players-card-a"), B("football-app-players-card-b"), C("football-app-players-card-c");

    fun getKey(): String {
        return key
    }
}
