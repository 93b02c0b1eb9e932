package com.weldaria.maker.repositories.remote.dto.gallery

import json.Key

/**
 * data is non-null, unlike total and the other response lists.
 */
data class GalleryListDto(
    @Key(name = "total") val total: Int?,
    @Key(name = "data") val data: List<GalleryDto>
)
