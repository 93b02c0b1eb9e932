/*
 * Immutable user profile record: personal, contact and address fields as strings, a third-party
 * data sharing flag, extended property strings, a user type and a nullable prospect id.
 */
package app.user2

data class FanUser(
    val uuid: String,
    val email: String,
    val gender: String,
    val name: String,
    val surname: String,
    val lastname: String,
    val birthdate: String,
    val phone: String,
    val address: String,
    val zip: String,
    val city: String,
    val province: String,
    val provinceCode: String,
    val country: String,
    val registrationDate: String,
    val avatar: String,
    val noSendDataToThirds: Boolean,
    val extendedProperties: List<String>,
    val userType: String,
    val prospectId: String?
)
