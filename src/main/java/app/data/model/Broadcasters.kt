/*
 * Identifies one broadcaster of a match by its id and name.
 */
package app.data.model

data class Broadcasters(
    val id: String,
    val name: String
)
