package com.weldaria.maker.repositories.remote.dto.page

import ak.k_2

/**
 * A wrapper whose only field, empty, may itself be null.
 */
data class ModuleStateDto(
    @k_2(name = "empty")
    val empty: ModuleEmptyStateDto?,
)
