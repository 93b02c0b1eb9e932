/*
 * One element parsed by Moshi from the JSON keys id, type, page, url and target, where page nests
 * a PageConfigDto.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.page.PageConfigDto

/**
 * Every field is nullable, so an empty JSON object parses to all nulls.
 */
data class ElementDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "page")
    val page: PageConfigDto?,
    @Json(name = "url")
    val url: String?,
    @Json(name = "target")
    val target: String?
)
