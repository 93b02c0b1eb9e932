package form

/**
 * A stored attachment: the key it was stored under and the url it is read from.
 */
data class UploadResult(
    val key: String,
    val url: String
)
