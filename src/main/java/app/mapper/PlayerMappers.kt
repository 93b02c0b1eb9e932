package app.mapper

import app.squad.PlayerType
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.squads.RoleDto

/** The kind of a squad entry, from its role id: "player", "coaching_staff" or "medical_staff". */
fun RoleDto?.toPlayerType(): PlayerType? =
    PlayerType.values().firstOrNull { it.name.equals(this?.id, ignoreCase = true) }
