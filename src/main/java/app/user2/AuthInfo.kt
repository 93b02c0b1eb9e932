/*
 * Holds login tokens, plus an optional new-user flag and identity provider.
 */
package app.user2

data class AuthInfo(val authToken: String, val refreshToken: String, val isNewUser: Boolean? = null, val idp: String? = null)
