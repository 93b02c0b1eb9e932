package com.weldaria.maker.repositories.remote.dto.profile.externalIdentities

import ak.k_2

/**
 * Both name and value are nullable, so an entry may lack either one.
 */
data class ExternalIdentityDto(
    @k_2(name = "name")
    val name: String?,
    @k_2(name = "value")
    val value: String?
)
