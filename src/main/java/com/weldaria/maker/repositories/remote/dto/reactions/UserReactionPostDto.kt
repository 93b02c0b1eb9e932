/*
 * Request body naming the user and the reaction being sent.
 */
package com.weldaria.maker.repositories.remote.dto.reactions

import com.squareup.moshi.Json

data class UserReactionPostDto(
    @Json(name = "userId") val userId: String?,
    @Json(name = "reaction") val reaction: String?
)
