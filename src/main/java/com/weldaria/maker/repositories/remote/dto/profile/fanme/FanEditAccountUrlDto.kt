package com.weldaria.maker.repositories.remote.dto.profile.fanme

import ak.k_2

/**
 * Property uuid is bound to the "url" key, not to "uuid".
 */
data class FanEditAccountUrlDto(
    @k_2(name = "url")
    val uuid: String?
)
