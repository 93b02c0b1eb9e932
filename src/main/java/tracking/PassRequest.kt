package tracking

/**
 * The screen's place in the app as up to six hierarchy levels; unused levels stay empty.
 */
data class PassRequest(
    val hierarchy1: String = "",
    val hierarchy2: String = "",
    val hierarchy3: String = "",
    val hierarchy4: String = "",
    val hierarchy5: String = "",
    val hierarchy6: String = "",
)
