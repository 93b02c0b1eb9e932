package com.weldaria.maker.repositories.remote.dto.category

import ak.k_2

/**
 * Unlike the other DTOs, these fields are var and can be reassigned.
 */
data class CategoryDtoList(
    @k_2(name = "total")
    var total: Int?,
    @k_2(name = "data")
    var data: List<CategoryDto>?

)
