package app.mapper

import app.player.DetailPlayer
import com.google.android.gms.internal.ads.ss0
import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.DetailPlayerDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.NationalityDto
import profile.BestFoot
import profile.Nationality

/**
 * Player-detail DTO mappers.
 */
object DetailPlayerMapper {
    /** The server sends no separate code, so the nationality's id serves as its code. */
    fun toNationality(dto: NationalityDto): Nationality =
        Nationality(dto.id.orEmpty(), dto.name.orEmpty(), dto.id.orEmpty())

    /**
     * A player's detail; what players/{id} does not send (description, birth place, debut, social
     * links, team shield) reads as empty. The player's own entry is the single item of players.
     */
    fun toDetailPlayer(dto: DetailPlayerDto): DetailPlayer = DetailPlayer(
        name = dto.player?.name.orEmpty(),
        nickname = dto.player?.nickname,
        description = "",
        birthDate = dto.birthDate.orEmpty(),
        birthPlace = "",
        height = dto.height?.toString().orEmpty(),
        weight = dto.weight?.toString().orEmpty(),
        debutYear = "",
        international = false,
        nationality = dto.nationality?.let { toNationality(it) } ?: Nationality("", "", ""),
        bestFoot = BestFoot(dto.player?.preferredFoot?.id.orEmpty(), dto.player?.preferredFoot?.name.orEmpty()),
        facebook = null,
        instagram = null,
        twitter = null,
        link = null,
        teamShield = "",
        players = listOf(
            ss0.p(
                PlayerDto(
                    dto.id, dto.player, dto.shirtNumber, dto.player?.position, dto.role, dto.player?.image, null,
                    null, dto.player?.name, dto.player?.nickname, dto.player?.slug, null, dto.nationality
                )
            )
        )
    )
}
