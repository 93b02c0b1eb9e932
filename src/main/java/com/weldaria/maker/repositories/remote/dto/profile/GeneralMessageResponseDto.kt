/*
 * Carries one nullable message string, so callers must handle its absence.
 */
package com.weldaria.maker.repositories.remote.dto.profile

data class GeneralMessageResponseDto(
    val message: String?
)
