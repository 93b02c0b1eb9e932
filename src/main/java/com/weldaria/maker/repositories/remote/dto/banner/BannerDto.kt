package com.weldaria.maker.repositories.remote.dto.banner

import ak.k_2

/**
 * Every field is nullable, and the start and end times stay unparsed strings.
 */
data class BannerDto(
    @k_2(name = "id")
    val id: String?,
    @k_2(name = "name")
    val name: String?,
    @k_2(name = "url")
    val url: String?,
    @k_2(name = "target")
    val target: String?,
    @k_2(name = "device")
    val device: String?,
    @k_2(name = "formats")
    val formats: List<FormatDto>?,
    @k_2(name = "startDateTime")
    val startDateTime: String?,
    @k_2(name = "endDateTime")
    val endDateTime: String?
)
