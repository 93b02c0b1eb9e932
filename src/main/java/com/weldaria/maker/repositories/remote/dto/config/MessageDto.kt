/*
 * Carries one message per language, with Moshi mapping each two-letter JSON code to a nullable
 * property.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class MessageDto(
    @Json(name = "es")
    val messageEs: String?,
    @Json(name = "en")
    val messageEn: String?,
    @Json(name = "fr")
    val messageFr: String?,
    @Json(name = "it")
    val messageIt: String?,
    @Json(name = "de")
    val messageDe: String?,
    @Json(name = "ca")
    val messageCa: String?
)
