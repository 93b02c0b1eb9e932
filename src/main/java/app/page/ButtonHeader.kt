/*
 * Describes a header button by its text, type and PageRef action.
 */
package app.page

data class ButtonHeader(
    val text: String,
    val action: PageRef,
    val type: String,
)
