/*
 * Wraps the category list with its total; both are var, so can be reassigned.
 */
package com.weldaria.maker.repositories.remote.dto.category

import com.squareup.moshi.Json

data class CategoryDtoList(
    @Json(name = "total")
    var total: Int?,
    @Json(name = "data")
    var data: List<CategoryDto>?

)
