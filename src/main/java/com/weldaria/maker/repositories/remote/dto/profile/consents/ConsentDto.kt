/*
 * One consent as read from JSON. userType lists the UserType ids the consent is aimed at (1 fan, 2
 * prospects, 3 guest), and mandatory marks a required consent.
 */
package com.weldaria.maker.repositories.remote.dto.profile.consents

import com.squareup.moshi.Json

data class ConsentDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "area") val area: String?,
    @Json(name = "scope") val scope: String?,
    @Json(name = "mandatory") val mandatory: Boolean?,
    @Json(name = "userType") val userType: List<Int>?
)
