/*
 * Guest user record in which only isPrivacyPolicyAccepted is mutable, so acceptance can change
 * after creation.
 */
package app.user2

data class GuestUser(
    val uuid: String,
    val makerId: String,
    val minorVersionPrivacyPolicy: Int,
    val majorVersionPrivacyPolicy: Int,
    val externalIdentitiesAtt: String,
    val clientDspId: String,
    val isAppRegistered: Boolean,
    var isPrivacyPolicyAccepted: Boolean,
    val language: String
)
