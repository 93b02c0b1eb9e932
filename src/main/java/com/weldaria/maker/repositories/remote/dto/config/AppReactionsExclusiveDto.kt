package com.weldaria.maker.repositories.remote.dto.config

import ak.k_2

/**
 * This is nested under AppReactionsDto.exclusive, and its status is separate from the parent's
 * status.
 */
data class AppReactionsExclusiveDto(
    @k_2(name = "status")
    val status: Boolean?,
    @k_2(name = "message")
    val message: MessageReactionsDto?,
)
