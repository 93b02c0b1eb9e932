/*
 * Maps a JSON object's id and source keys; either may be null.
 */
package com.weldaria.maker.repositories.remote.dto.players

import com.squareup.moshi.Json as JsonName
data class SourceDto(
    @JsonName(name = "id") val id: String?,
    @JsonName(name = "source") val source: String?,
)
