/*
 * Holds three strings, name, color and type, as one immutable value.
 */
package app.classification

data class Caption(
    val name: String,
    val color: String,
    val type: String,
)
