package com.weldaria.maker.repositories.remote.dto.category

import ak.k_2

/**
 * All three fields may be null, including id and slug.
 */
data class CategoryDto(
    @k_2(name = "id")
    val id: String?,
    @k_2(name = "name")
    val name: String?,
    @k_2(name = "slug")
    val slug: String?
)
