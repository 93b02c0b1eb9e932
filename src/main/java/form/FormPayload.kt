package form

/**
 * What is sent for a form: the answers keyed by field id and the extra values.
 */
data class FormPayload(
    val answers: Map<String, Any?>,
    val extra: Map<String, Any?>? = null
)
