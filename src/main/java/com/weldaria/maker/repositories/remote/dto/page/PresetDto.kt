/*
 * Moshi-mapped preset record holding a numeric limit, category, collection, tag and
 * custom-collection lists, source, order, path, format and origin strings, team and competition
 * identifiers, and four boolean filter flags.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.widgets.CustomCollectionCTADto

/**
 * The JSON key tags is read into tagList. No field has a default, so any absent key arrives as
 * null, and callers must treat a null filter flag or list separately from false or empty.
 */
data class PresetDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "limit")
    val limit: Long?,
    @Json(name = "category")
    val category: String?,
    @Json(name = "collection")
    val collection: List<String>?,
    @Json(name = "tags")
    val tagList: List<String>?,
    @Json(name = "source")
    val source: String?,
    @Json(name = "order")
    val order: String?,
    @Json(name = "latest")
    val latest: Boolean?,
    @Json(name = "customCollection")
    val customCollection: List<CustomCollectionCTADto>?,
    @Json(name = "path")
    val path: String?,
    @Json(name = "format")
    val format: String?,
    @Json(name = "origin")
    val origin: String?,
    @Json(name = "team")
    val team: String?,
    @Json(name = "competition")
    val competition: String?,
    @Json(name = "teamFilter")
    val teamFilter: Boolean?,
    @Json(name = "positionFilter")
    val positionFilter: Boolean?,
    @Json(name = "searcherFilter")
    val searcherFilter: Boolean?,
    @Json(name = "nationalityFilter")
    val nationalityFilter: Boolean?
)
