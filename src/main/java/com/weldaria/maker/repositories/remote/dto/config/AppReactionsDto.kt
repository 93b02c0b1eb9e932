package com.weldaria.maker.repositories.remote.dto.config

import ak.k_2

/**
 * This block and its exclusive block each carry their own nullable status flag.
 */
data class AppReactionsDto(
    @k_2(name = "status")
    val status: Boolean?,
    @k_2(name = "content")
    val content: List<String>?,
    @k_2(name = "exclusive")
    val exclusive: AppReactionsExclusiveDto?,
)
