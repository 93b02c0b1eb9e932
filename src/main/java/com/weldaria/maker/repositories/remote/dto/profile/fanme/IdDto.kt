package com.weldaria.maker.repositories.remote.dto.profile.fanme

import ak.k_2

/**
 * Wraps one id, which is nullable, so a response may omit it.
 */
data class IdDto(
    @k_2(name = "id")
    val id: String?
)
