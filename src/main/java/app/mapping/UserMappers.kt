/*
 * Maps the user response DTO onto the domain user field by field, with no validation or reshaping
 * of values.
 */
package app.mapping

import com.weldaria.maker.repositories.remote.dto.sportsalliance.UserResponseSportsAllianceDto
import user.model.UserSportsAlliance

/**
 * Each field read through orEmpty falls back to empty and each nullable Boolean to false, so a
 * missing emailConfirmed, enabled or opt-in flag reads as false. The result holds no nulls from
 * these fields, but a caller cannot tell an absent field from one sent as empty or false.
 */
fun UserResponseSportsAllianceDto.toUser(): UserSportsAlliance = UserSportsAlliance(
    id = id.orEmpty(),
    userName = userName.orEmpty(),
    foreName = foreName.orEmpty(),
    middleNames = middleNames.orEmpty(),
    surName = surName.orEmpty(),
    formalName = formalName.orEmpty(),
    clubShortName = clubShortName.orEmpty(),
    email = email.orEmpty(),
    emailConfirmed = emailConfirmed ?: false,
    hasPassword = hasPassword ?: false,
    addressCity = addressCity.orEmpty(),
    addressCountry = addressCountry.orEmpty(),
    addressLineOne = addressLineOne.orEmpty(),
    addressLineTwo = addressLineTwo.orEmpty(),
    addressLineThree = addressLineThree.orEmpty(),
    addressPostCode = addressPostCode.orEmpty(),
    addressTown = addressTown.orEmpty(),
    ageRange = ageRange.orEmpty(),
    gender = gender.orEmpty(),
    landLine = landLine.orEmpty(),
    mobile = mobile.orEmpty(),
    registeredOnUtc = registeredOnUtc.orEmpty(),
    lastModifiedUtc = lastModifiedUtc.orEmpty(),
    optInAffiliatesComms = optInAffiliatesComms ?: false,
    optInClubComms = optInClubComms ?: false,
    title = title.orEmpty(),
    initials = initials.orEmpty(),
    dateOfBirth = dateOfBirth.orEmpty(),
    organisation = organisation.orEmpty(),
    languageCode = languageCode.orEmpty(),
    dni = dni.orEmpty(),
    vatId = vatId.orEmpty(),
    enabled = enabled ?: false
)
