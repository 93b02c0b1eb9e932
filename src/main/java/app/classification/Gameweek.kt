/*
 * Holds an id, a full and a short name, and an integer week.
 */
package app.classification

data class Gameweek(
    val id: String,
    val name: String,
    val shortName: String,
    val week: Int,
)
