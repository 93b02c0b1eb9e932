package com.weldaria.maker.repositories.remote.dto.reactions

import com.squareup.moshi.Json

/**
 * The reaction the user gave, if any.
 */
data class UserReactionDto(
    @Json(name = "reaction") val reaction: String?
)
