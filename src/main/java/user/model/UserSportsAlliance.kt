/*
 * Describes a user profile as an immutable data class: name parts, club, email status, postal
 * address lines, phone numbers, consent flags, identity numbers and an enabled flag. Registration,
 * modification and birth dates are plain strings, so nothing here parses or checks them.
 */
package user.model

data class UserSportsAlliance(
    val id: String,
    val userName: String,
    val foreName: String,
    val middleNames: String,
    val surName: String,
    val formalName: String,
    val clubShortName: String,
    val email: String,
    val emailConfirmed: Boolean,
    val hasPassword: Boolean,
    val addressCity: String,
    val addressCountry: String,
    val addressLineOne: String,
    val addressLineTwo: String,
    val addressLineThree: String,
    val addressPostCode: String,
    val addressTown: String,
    val ageRange: String,
    val gender: String,
    val landLine: String,
    val mobile: String,
    val registeredOnUtc: String,
    val lastModifiedUtc: String,
    val optInAffiliatesComms: Boolean,
    val optInClubComms: Boolean,
    val title: String,
    val initials: String,
    val dateOfBirth: String,
    val organisation: String,
    val languageCode: String,
    val dni: String,
    val vatId: String,
    val enabled: Boolean

)
