package form

/**
 * The limits and texts of one form question.
 */
data class Configuration2(
    val buttonText: String,
    val maxLength: Int,
    val multiline: Boolean,
    val description: String,
    val minLength: Int,
    val maxFiles: Int
)
