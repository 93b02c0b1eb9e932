package model

/** A wallet pass as the list shows it: "title / subtitle" and a description line. */
data class DeleteDigitalPassResult(
    val id: String,
    val title: String,
    val subtitle: String,
    val description: String
)
