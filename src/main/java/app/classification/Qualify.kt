/*
 * Holds an id, name, color and type, all as strings.
 */
package app.classification

data class Qualify(
    val id: String,
    val name: String,
    val color: String,
    val type: String,
)
