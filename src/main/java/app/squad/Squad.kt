/*
 * Keeps a total count next to the list of players it describes.
 */
package app.squad

data class Squad(
    val total: Int,
    val data: List<Player>,
)
