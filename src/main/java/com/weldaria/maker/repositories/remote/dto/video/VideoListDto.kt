/*
 * Wraps a video list response; data, unlike total, is declared non-null.
 */
package com.weldaria.maker.repositories.remote.dto.video

import com.squareup.moshi.Json

class VideoListDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<VideoDto>
)
