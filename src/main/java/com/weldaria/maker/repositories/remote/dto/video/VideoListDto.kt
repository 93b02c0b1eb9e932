package com.weldaria.maker.repositories.remote.dto.video

import ak.k_2

/**
 * data is non-null, unlike total. This is a plain class, not a data class, so equality is by
 * reference.
 */
class VideoListDto(
    @k_2(name = "total") val total: Int?,
    @k_2(name = "data") val data: List<VideoDto>
)
