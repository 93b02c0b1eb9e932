/*
 * The full user profile sent by the server and read by Moshi. Every property defaults to null, so
 * the class can also be built from a few named arguments, as in
 * UserResponseSportsAllianceDto(email = e), and any key missing from the JSON stays null.
 */
package com.weldaria.maker.repositories.remote.dto.sportsalliance

import com.squareup.moshi.Json

/**
 * registeredOnUtc, lastModifiedUtc and dateOfBirth stay raw strings, because nothing here parses
 * them or applies a time zone. The optIn flags, emailConfirmed, hasPassword and enabled are
 * nullable Booleans, so callers must treat null apart from false.
 */
data class UserResponseSportsAllianceDto(
    @Json(name = "id") val id: String? = null,
    @Json(name = "userName") val userName: String? = null,
    @Json(name = "foreName") val foreName: String? = null,
    @Json(name = "middleNames") val middleNames: String? = null,
    @Json(name = "surName") val surName: String? = null,
    @Json(name = "formalName") val formalName: String? = null,
    @Json(name = "clubShortName") val clubShortName: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "emailConfirmed") val emailConfirmed: Boolean? = null,
    @Json(name = "hasPassword") val hasPassword: Boolean? = null,
    @Json(name = "addressCity") val addressCity: String? = null,
    @Json(name = "addressCountry") val addressCountry: String? = null,
    @Json(name = "addressLineOne") val addressLineOne: String? = null,
    @Json(name = "addressLineTwo") val addressLineTwo: String? = null,
    @Json(name = "addressLineThree") val addressLineThree: String? = null,
    @Json(name = "addressPostCode") val addressPostCode: String? = null,
    @Json(name = "addressTown") val addressTown: String? = null,
    @Json(name = "ageRange") val ageRange: String? = null,
    @Json(name = "gender") val gender: String? = null,
    @Json(name = "landLine") val landLine: String? = null,
    @Json(name = "mobile") val mobile: String? = null,
    @Json(name = "registeredOnUtc") val registeredOnUtc: String? = null,
    @Json(name = "lastModifiedUtc") val lastModifiedUtc: String? = null,
    @Json(name = "optInAffiliatesComms") val optInAffiliatesComms: Boolean? = null,
    @Json(name = "optInClubComms") val optInClubComms: Boolean? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "initials") val initials: String? = null,
    @Json(name = "dateOfBirth") val dateOfBirth: String? = null,
    @Json(name = "organisation") val organisation: String? = null,
    @Json(name = "languageCode") val languageCode: String? = null,
    @Json(name = "dni") val dni: String? = null,
    @Json(name = "vatId") val vatId: String? = null,
    @Json(name = "enabled") val enabled: Boolean? = null
)
