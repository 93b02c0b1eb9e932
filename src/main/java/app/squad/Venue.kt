/*
 * Identifies a venue by its id and its name.
 */
package app.squad

data class Venue(
    val id: String,
    val name: String,
)
