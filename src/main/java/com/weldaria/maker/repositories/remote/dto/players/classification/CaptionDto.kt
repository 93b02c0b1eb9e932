/*
 * Maps a caption's name, color and type from JSON, each kept as a nullable string.
 */
package com.weldaria.maker.repositories.remote.dto.players.classification

import com.squareup.moshi.Json as JsonName
data class CaptionDto(
    @JsonName(name = "name")val name: String?,
    @JsonName(name = "color")val color: String?,
    @JsonName(name = "type")val type: String?,
)
