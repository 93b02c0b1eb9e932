package com.weldaria.maker.repositories.remote.dto.metadata

import ak.k_2
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto

/**
 * Both fields may be null, and nothing here ties total to the size of data.
 */
data class MetadataListDto(
    @k_2(name = "total") val total: Int?,
    @k_2(name = "data") val data: List<MetadataDto>?
)
