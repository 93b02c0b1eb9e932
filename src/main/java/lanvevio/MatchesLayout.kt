/*
 * Ties each of four matches layouts to a string key, read through getKey.
 */
package lanvevio

enum class MatchesLayout(private val key: String) {
    CARDS("carousel"),
    LIST("featured_next_games"),
    FEATURED("featured_previous_games"),
    MINI_CARROUSEL("carousel_mini");

    fun getKey(): String {
        return key
    }
}
