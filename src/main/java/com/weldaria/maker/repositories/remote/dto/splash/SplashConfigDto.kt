/*
 * Wraps the splash screen settings under the non-nullable JSON key app_splash_screen.
 */
package com.weldaria.maker.repositories.remote.dto.splash

import com.squareup.moshi.Json

data class SplashConfigDto(
        @Json(name = "app_splash_screen") val app_splash_screen: SplashScreenDto)
