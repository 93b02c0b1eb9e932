/*
 * Describes a field position with several name forms, a number and a type.
 */
package app.squad

data class Position(
    val id: String,
    val name: String,
    val singularName: String,
    val shortName: String,
    val position: Int,
    val type: String,
    val fieldPosition: String,
)
