/*
 * Wraps the club items under data; the list is null when absent.
 */
package com.weldaria.maker.repositories.remote.dto.club

data class ClubInfoDto(
    val data: List<ClubItemDto>?
)
