/*
 * Moshi-mapped description of one page as read from the remote service, bundling identity,
 * exclusivity flag, a nested ConfigDto, grid and metadata lists, publishing and address strings,
 * and an AccessControlDto.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.config.ConfigDto

/**
 * Every scalar and nested field is nullable, so a missing key decodes to null; only grids and
 * metadataCollection default to an empty list, and those defaults apply when Moshi builds the
 * class through its Kotlin support.
 */
data class PageConfigDto(
        @Json(name = "id")
        val id: String?,
        @Json(name = "name")
        val name: String?,
        @Json(name = "exclusiveContent")
        val exclusiveContent: Boolean?,
        @Json(name = "config")
        val config: ConfigDto?,
        @Json(name = "type")
        val type: String?,
        @Json(name = "subtype")
        val subtype: String?,
        @Json(name = "grids")
        val grids: List<GridDto> = emptyList(),
        @Json(name = "metadataCollection")
        val metadataCollection: List<MetadataDto> = emptyList(),
        @Json(name = "publishedAt")
        val publishedAt: String?,
        @Json(name = "slug")
        val slug: String?,
        @Json(name = "url")
        val url: String?,
        @Json(name = "accessControl")
        val accessControl: AccessControlDto?
)
