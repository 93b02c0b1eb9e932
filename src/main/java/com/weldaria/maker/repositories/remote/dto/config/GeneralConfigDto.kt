package com.weldaria.maker.repositories.remote.dto.config

import ak.k_2
import com.weldaria.maker.repositories.remote.dto.ImageDto

/**
 * legalPages is typed Any?, so callers must check its runtime type before use.
 */
data class GeneralConfigDto(
    @k_2(name = "theme") val theme: String?,
    @k_2(name = "image_shield") val imageShield: ImageDto?,
    @k_2(name = "navbarType") val navBarType: String?,
    @k_2(name = "navbarSubtype") val navBarSubtype: String?,
    @k_2(name = "legal_pages") val legalPages: Any?
)
