package com.weldaria.maker.repositories.remote.dto.profile.fanme

import ak.k_2

/**
 * Same shape as ExternalIdentityDto, and used for FanMeUserDto extendedProperties entries.
 */
data class NameValueDto(
    @k_2(name = "name")
    val name: String?,
    @k_2(name = "value")
    val value: String?
)
