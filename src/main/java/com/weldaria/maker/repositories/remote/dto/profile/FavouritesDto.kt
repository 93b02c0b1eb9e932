/*
 * Holds a favourite record's id, user, team and player as nullable strings.
 */
package com.weldaria.maker.repositories.remote.dto.profile

data class FavouritesDto(
    val id: String?,
    val user: String?,
    val team: String?,
    val player: String?
)
