/*
 * Exclusive-reactions block nested in AppReactionsDto, pairing a nullable status with a nullable
 * MessageReactionsDto message.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class AppReactionsExclusiveDto(
    @Json(name = "status")
    val status: Boolean?,
    @Json(name = "message")
    val message: MessageReactionsDto?,
)
