/*
 * Identifies a group by its id, display name and separate letter.
 */
package app.teams

data class Group(
    val id: String,
    val name: String,
    val letter: String,
)
