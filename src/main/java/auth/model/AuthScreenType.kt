/*
 * Auth screens, each holding a lowercase snake_case key returned by getType.
 */
package auth.model

enum class AuthScreenType(private val type: String) {
    REGISTER("register"),
    FORGOT_PASSWORD("forgot_password"),
    RESEND_EMAIL("resend_email"),
    SIGN_IN("sign_in"),
    PROFILE("profile");

    fun getType() = type
}
