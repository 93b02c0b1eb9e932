package com.weldaria.maker.repositories.remote.dto.profile.externalIdentities

import ak.k_2

/**
 * identities may be null as well as empty, so callers must handle both.
 */
data class ExternalIdentitiesDto(
    @k_2(name = "identities")
    val identities: List<ExternalIdentityDto>?
)
