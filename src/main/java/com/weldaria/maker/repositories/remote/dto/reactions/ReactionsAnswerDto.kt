/*
 * Pairs an item id with the ReactionsDto counts for that item.
 */
package com.weldaria.maker.repositories.remote.dto.reactions

import com.squareup.moshi.Json

data class ReactionsAnswerDto(
    @Json(name = "id") val id: String?,
    @Json(name = "reactions") val reactions: ReactionsDto?
)
