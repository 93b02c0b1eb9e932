/*
 * Name/value pair, used by FanMeUserDto for its extendedProperties list.
 */
package com.weldaria.maker.repositories.remote.dto.profile.fanme

import com.squareup.moshi.Json

data class NameValueDto(
    @Json(name = "name")
    val name: String?,
    @Json(name = "value")
    val value: String?
)
