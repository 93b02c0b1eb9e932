/*
 * Groups an access status with the title, subtitle, expiration details and message shown for
 * access control.
 */
package app.page

data class AccessControl(
    val status: AccessStatus,
    val accessControlTitle: String,
    val accessControlSubtitle: String,
    val accessControlExpirationDate: String,
    val accessControlActiveAfterExpired: Boolean,
    val accessControlExpirationMessage: String,
)
