/*
 * Holds one banner as Moshi reads it from JSON; every field is nullable, so a missing key leaves
 * that property null. The start and end times stay raw strings here.
 */
package com.weldaria.maker.repositories.remote.dto.banner

import com.squareup.moshi.Json

data class BannerDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "url")
    val url: String?,
    @Json(name = "target")
    val target: String?,
    @Json(name = "device")
    val device: String?,
    @Json(name = "formats")
    val formats: List<FormatDto>?,
    @Json(name = "startDateTime")
    val startDateTime: String?,
    @Json(name = "endDateTime")
    val endDateTime: String?
)
