package headerparam

// HeaderParam untuk membawa header dan value
data class HeaderParam(
    val header: String,
    val value: String
)
