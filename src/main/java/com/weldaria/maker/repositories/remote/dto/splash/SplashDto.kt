/*
 * Top-level splash payload: screen configuration plus sponsor list, neither of them nullable.
 */
package com.weldaria.maker.repositories.remote.dto.splash

import com.squareup.moshi.Json

data class SplashDto(
        @Json(name = "splash") val splash: SplashConfigDto,
        @Json(name = "sponsors") val sponsors: List<SponsorDto>
)
