/*
 * Wraps a page listing response: a total count plus page entries.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json

data class PageConfigInfoDto(
    @Json(name = "total")
    val total: Int?,
    @Json(name = "data")
    val data: List<PageConfigDto>?
)
