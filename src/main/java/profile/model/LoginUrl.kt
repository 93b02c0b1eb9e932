package profile.model

/**
 * Where the fan platform's sign-in page is.
 */
data class LoginUrl(
    val url: String
)
