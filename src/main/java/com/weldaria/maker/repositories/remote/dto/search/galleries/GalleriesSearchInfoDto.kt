package com.weldaria.maker.repositories.remote.dto.search.galleries

import ak.k_2

/**
 * Nothing here ties total to the size of data; either may be null.
 */
data class GalleriesSearchInfoDto(
    @k_2(name = "total") val total: Int?,
    @k_2(name = "data") val data: List<GalleriesSearchDto>?
)
