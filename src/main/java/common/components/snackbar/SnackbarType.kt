package common.components.snackbar

/**
 * Defines the types or categories of snackbars used in the application.
 * Each type has a string key for identification.
 *
 * @property key A unique string key used to identify the snackbar type.
 */
enum class SnackbarType(
    val key: String
) {
    /** Informational snackbar type */
    INFO("info"),

    /** Error snackbar type */
    ERROR("error"),

    /** Success snackbar type */
    SUCCESS("success"),

    /** Form validation snackbar type */
    FORM("form")
}
