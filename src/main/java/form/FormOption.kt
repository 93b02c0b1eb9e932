/*
 * Plain holder of an option's id, display name and integer position.
 */
package form

data class FormOption(
    val id: String,
    val name: String,
    val position: Int
)
