/*
 * Groups four nested objects, and Moshi decodes each one from its own JSON key into the matching
 * DTO class.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

/**
 * Each nested object is nullable, so a section that is absent becomes null.
 */
data class LayoutsDto(
    @Json(name = "footballHeaderPlayer") val footballHeaderPlayer: FootballHeaderPlayerDto?,
    @Json(name = "headerGallery") val headerGallery: HeaderGalleryDto?,
    @Json(name = "headerNews") val headerNews: HeaderNewsDto?,
    @Json(name = "headerVideo") val headerVideo: HeaderVideoDto?
)
