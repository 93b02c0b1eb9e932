package com.weldaria.maker.repositories.remote.dto.page

import ak.k_2

/**
 * Nothing here ties total to the size of data, and either may be null.
 */
data class MetadataInfoDto(
    @k_2(name = "total")
    val total: Int?,
    @k_2(name = "data")
    val data: List<MetadataDto>?
)
