package app.players.mapping

import com.weldaria.maker.repositories.remote.dto.players.detailplayer.NationalityDto
import profile.Nationality

/**
 * Player-detail DTO mappers of the players feature.
 */
object DetailPlayerMapper {
    /** The server sends no separate code, so the nationality's id serves as its code. */
    fun toNationality(dto: NationalityDto): Nationality =
        Nationality(dto.id.orEmpty(), dto.name.orEmpty(), dto.id.orEmpty())
}
