package com.weldaria.maker.repositories.remote.dto.fan

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto

/**
 * One entry of the fan directory (a supporters' club).
 */
data class FenlaVelDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "isEnrolled") val isEnrolled: Boolean?,
    @Json(name = "members") val members: Long?,
    @Json(name = "foundationYear") val foundationYear: Int?,
    @Json(name = "address") val address: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "province") val province: String?,
    @Json(name = "country") val country: String?,
    @Json(name = "postalCode") val postalCode: String?,
    @Json(name = "mainTelephone") val mainTelephone: String?,
    @Json(name = "secondaryTelephone") val secondaryTelephone: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "website") val website: String?,
    @Json(name = "facebookUrl") val facebookUrl: String?,
    @Json(name = "instagramUrl") val instagramUrl: String?,
    @Json(name = "twitterUrl") val twitterUrl: String?,
    @Json(name = "venueLocation") val venueLocation: String?,
    @Json(name = "logo") val logo: ImageDto?,
    @Json(name = "publishedAt") val publishedAt: String?
)
