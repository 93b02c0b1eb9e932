package form

/**
 * One question of a form module, as the layout service describes it.
 */
data class FormEntry(
    val id: String,
    val type: String,
    val name: String,
    val label: String,
    val placeholder: String,
    val position: Int,
    val required: Boolean,
    val unique: Boolean,
    val configuration: Configuration2,
    val options: List<FormOption>,
    val extraInfo: FormExtraInfo
)
