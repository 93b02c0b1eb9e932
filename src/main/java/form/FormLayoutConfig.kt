package form

/**
 * A violation the server reports for a sent form: the field (propertyPath) and why it was refused.
 */
data class FormLayoutConfig(
    val propertyPath: String,
    val message: String
)
