/*
 * Describes how the splash screen is drawn: optional claim text, flags for the claim, shield,
 * shield pill and sponsors, and the background and shield images.
 */
package com.weldaria.maker.repositories.remote.dto.splash

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.squareup.moshi.Json

/**
 * Every field is nullable, so each flag may be null rather than false.
 */
data class SplashScreenDto(
        @Json(name = "claim") val claim: String?,
        @Json(name = "has_claim") val hasClaim: Boolean?,
        @Json(name = "has_shield") val hasShield: Boolean?,
        @Json(name = "has_sponsors") val hasSponsors: Boolean?,
        @Json(name = "has_shield_pill") val hasShieldPill: Boolean?,
        @Json(name = "image_background") val imageBackground: ImageDto?,
        @Json(name = "image_shield") val imageShield: ImageDto?,
        @Json(name = "variant_background") val variantBackground: String?
)
