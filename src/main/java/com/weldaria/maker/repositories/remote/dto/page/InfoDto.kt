/*
 * Holds a page's info block: nullable title and subtitle plus three optional ButtonDto slots
 * (plain, top and bottom), decoded by Moshi.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.widgets.ButtonDto
import com.squareup.moshi.Json

data class InfoDto(
    @Json(name = "title") val title: String?,
    @Json(name = "button") val button: ButtonDto?,
    @Json(name = "buttonBottom") val buttonBottom: ButtonDto?,
    @Json(name = "buttonTop") val buttonTop: ButtonDto?,
    @Json(name = "subtitle") val subtitle: String?
)
