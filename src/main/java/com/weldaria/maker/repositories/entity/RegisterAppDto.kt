/*
 * Request body for app registration; Moshi writes three JSON keys, defaulting to true, 1 and
 * "1.0".
 */
package com.weldaria.maker.repositories.entity

import com.squareup.moshi.Json

data class RegisterAppDto(
    @Json(name = "enablePushNotifications")
    val enablePushNotifications: Boolean = true,
    @Json(name = "type")
    val type: Int = 1,
    @Json(name = "platformVersion")
    val platformVersion: String = "1.0"
)
