@file:JvmName("RoleDtoKt")

package com.weldaria.maker.repositories.remote.dto.players.detailplayer.squads

/**
 * Each value equals its field name.
 */
fun RoleDtoMock() = RoleDto(id = "id", name = "name")
