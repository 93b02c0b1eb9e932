package com.weldaria.maker.repositories.remote.dto.news

import ak.k_2

/**
 * Unlike total, data is declared non-null, though each element's fields may be null.
 */
data class NewsDtoList(
    @k_2(name = "total") val total: Int?,
    @k_2(name = "data") val data: List<NewsDto>
)
