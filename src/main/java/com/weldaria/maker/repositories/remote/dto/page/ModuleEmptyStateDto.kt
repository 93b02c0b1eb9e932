/*
 * Parsed from the "empty" key of ModuleStateDto, it carries an image, title, subtitle and button,
 * and every one of them is nullable.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.widgets.ButtonDto

data class ModuleEmptyStateDto(
    @Json(name = "image")
    val image: ImageDto?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "subtitle")
    val subtitle: String?,
    @Json(name = "button")
    val button: ButtonDto?,
)
