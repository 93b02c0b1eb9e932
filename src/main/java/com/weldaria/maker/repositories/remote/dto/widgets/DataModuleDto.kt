/*
 * Gathers the fields a widget data module may carry, from text and dates to media, nested
 * thumbnails, an image and form inputs, into one flat class that Moshi fills from same-named JSON
 * keys. Every property is nullable, so callers must null-check each one before use.
 */
package com.weldaria.maker.repositories.remote.dto.widgets

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.ThumbnailsDto
import com.weldaria.maker.repositories.remote.dto.form.FormDto
import com.squareup.moshi.Json

/**
 * startAt and endAt stay raw strings, since nothing here parses them into dates. inputs decodes a
 * JSON array into a list of FormDto. The response-limit values maxResponses, maxResponsesReached,
 * hideIfResponsesReachMax and messageIfResponsesReachMax arrive separately, and nothing here ties
 * them together.
 */
data class DataModuleDto(
    @Json(name = "id")
    val id: String?,

    @Json(name = "title")
    val title: String?,

    @Json(name = "subtitle")
    val subtitle: String?,

    @Json(name = "message")
    val message: String?,

    @Json(name = "notificationEmail")
    val notificationEmail: String?,

    @Json(name = "textButton")
    val textButton: String?,

    @Json(name = "startAt")
    val startAt: String?,

    @Json(name = "endAt")
    val endAt: String?,

    @Json(name = "excerpt")
    val excerpt: String?,

    @Json(name = "slug")
    val slug: String?,

    @Json(name = "code")
    val code: String?,

    @Json(name = "source")
    val source: String?,

    @Json(name = "isStreaming")
    val isStreaming: Boolean?,

    @Json(name = "alt")
    val alt: String?,

    @Json(name = "url")
    val url: String?,

    @Json(name = "height")
    val height: Int?,

    @Json(name = "width")
    val width: Int?,

    @Json(name = "thumbnails")
    val thumbnails: ThumbnailsDto?,

    @Json(name = "image")
    val image: ImageDto?,

    @Json(name = "inputs")
    val inputs: List<FormDto>?,

    @Json(name = "exclusiveContent")
    val exclusiveContent: Boolean?,

    @Json(name = "maxResponsesReached")
    val maxResponsesReached: Boolean?,

    @Json(name = "maxResponses")
    val maxResponses: Int?,

    @Json(name = "hideIfResponsesReachMax")
    val hideIfResponsesReachMax: Boolean?,

    @Json(name = "messageIfResponsesReachMax")
    val messageIfResponsesReachMax: String?
)
