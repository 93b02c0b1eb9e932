/*
 * Auth error kinds, each holding a short text fragment that getType returns.
 */
package auth.model

enum class AuthErrorType(private val type: String) {
    USER_EMAIL_NOT_CONFIRMED("has not been confirmed"),
    USER_CREDENTIALS_INVALID("credentials were invalid"),
    USER_COULD_NOT_BE_FOUND("could not be found"),
    USER_FORBIDDEN_DELETE_ACCOUNT("forbidden");

    fun getType() = type
}
