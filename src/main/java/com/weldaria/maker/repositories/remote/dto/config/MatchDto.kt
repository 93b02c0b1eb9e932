/*
 * Holds the color settings for a match view, mapped by Moshi from configuration JSON with each
 * @Json name matching its property; values stay raw strings and are not checked or parsed here.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

/**
 * Every property is nullable and has no default, so a key missing from the JSON gives null instead
 * of a parse error.
 */
data class MatchDto(
    @Json(name = "backgroundColor")
    val backgroundColor: String?,
    @Json(name = "buttonBackgroundColor")
    val buttonBackgroundColor: String?,
    @Json(name = "buttonColor")
    val buttonColor: String?,
    @Json(name = "competitionColor")
    val competitionColor: String?,
    @Json(name = "dateColor")
    val dateColor: String?,
    @Json(name = "scoreBackgroundColor")
    val scoreBackgroundColor: String?,
    @Json(name = "scoreColor")
    val scoreColor: String?,
    @Json(name = "seasonColor")
    val seasonColor: String?,
    @Json(name = "teamColor")
    val teamColor: String?,
    @Json(name = "venueColor")
    val venueColor: String?,
    @Json(name = "directMatchBackgroundColor")
    val directMatchBackgroundColor: String?,
    @Json(name = "directTextIconColor")
    val directTextIconColor: String?
)
