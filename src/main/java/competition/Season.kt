package competition

/**
 * The season a game or edition belongs to; both values are empty when the server sends none.
 */
data class Season(
    val id: String,
    val name: String,
)
