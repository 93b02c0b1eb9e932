/*
 * Holds a guest's identity as a single uuid string.
 */
package app.user

data class GuestUser(
    val uuid: String,
)
