/*
 * A button label paired with a description, both plain strings.
 */
package form

data class FormExtraInfo(
    val buttonText: String,
    val description: String
)
