package form

/**
 * The answer to a sent form; an empty message means it was accepted.
 */
data class FormResponse(
    val id: String,
    val code: String,
    val message: String,
    val violations: List<FormLayoutConfig>
)
