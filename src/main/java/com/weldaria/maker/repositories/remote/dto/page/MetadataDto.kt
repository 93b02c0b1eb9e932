/*
 * Carries one metadata JSON object, which Moshi binds key by key into nullable properties.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json

/**
 * Only the "extra" key is renamed, becoming extraMetadata.
 */
data class MetadataDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "target")
    val target: String?,
    @Json(name = "source")
    val source: String?,
    @Json(name = "targetEntity")
    val targetEntity: String?,
    @Json(name = "targetEntityId")
    val targetEntityId: String?,
    @Json(name = "extra")
    val extraMetadata: ExtraMetadataDto?
)
