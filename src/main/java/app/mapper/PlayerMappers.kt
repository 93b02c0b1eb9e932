package app.mapper

import app.data.model.TeamMatch
import app.model.Image
import app.model.ImageMetadata
import app.player.DetailPlayer
import app.role.Role
import app.squad.Player
import app.squad.PlayerName
import app.squad.PlayerType
import app.squad.Position
import app.stats.StatsPlayer
import app.stats.StatsPlayerInfo
import com.bumptech.glide.manager.g_2
import com.google.android.gms.internal.ads.ss0
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.DetailPlayerDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.squads.RoleDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.stats.StatsPlayerInfoDto
import competition.Edition
import profile.BestFoot
import profile.Nationality

object DetailPlayerMapper {
    /**
     * players/{id} sends one squad entry: it becomes the profile and the only entry of players.
     * Unknown fields stay empty, which hides their rows.
     */
    fun toDetailPlayer(dto: DetailPlayerDto): DetailPlayer {
        val player = dto.player
        val image = player?.image?.let { g_2.q(it) } ?: Image("", "", "", "", ImageMetadata(null, null))
        val position = player?.position?.let { ss0.q(it) } ?: Position("", "", "", "", 0, "", "")
        val nationality = Nationality(dto.nationality?.id.orEmpty(), dto.nationality?.name.orEmpty(), "")
        val bestFoot = BestFoot(player?.preferredFoot?.id.orEmpty(), player?.preferredFoot?.name.orEmpty())
        val entry = Player(
            id = dto.id.orEmpty(),
            playerName = PlayerName(
                player?.id.orEmpty(), player?.name.orEmpty(), player?.nickname.orEmpty(), image,
                position, player?.playerMaster.orEmpty(), bestFoot, player?.slug.orEmpty()
            ),
            shirtNumber = dto.shirtNumber ?: 0,
            position = position,
            role = Role(dto.role?.id.orEmpty(), dto.role?.name.orEmpty()),
            imageMainUrl = image.url,
            image = image,
            playerType = dto.role.toPlayerType(),
            stats = Unit,
            name = player?.name.orEmpty(),
            nickname = player?.nickname.orEmpty(),
            slug = player?.slug.orEmpty(),
            teamShieldUrl = "",
            nationality = nationality,
        )
        return DetailPlayer(
            name = player?.name.orEmpty(),
            nickname = player?.nickname,
            description = "",
            birthDate = dto.birthDate.orEmpty(),
            birthPlace = "",
            height = dto.height?.toString().orEmpty(),
            weight = dto.weight?.toString().orEmpty(),
            debutYear = "",
            international = false,
            nationality = nationality,
            bestFoot = bestFoot,
            facebook = null,
            instagram = null,
            twitter = null,
            link = null,
            teamShield = "",
            players = listOf(entry),
        )
    }
}

/** The kind of a squad entry, from its role id: "player", "coaching_staff" or "medical_staff". */
fun RoleDto?.toPlayerType(): PlayerType? =
    PlayerType.values().firstOrNull { it.name.equals(this?.id, ignoreCase = true) }

/** One line per team and edition the player has stats for. */
fun StatsPlayerInfoDto.toPlayerStats(): StatsPlayerInfo = StatsPlayerInfo(
    total = total ?: 0,
    data = data.orEmpty().map {
        StatsPlayer(
            id = it.id.orEmpty(),
            team = it.team?.let { team -> g_2.s(team) }
                ?: TeamMatch("", "", "", "", "", "", "", Image("", "", "", "", ImageMetadata(null, null)), "", "", emptyList(), false, "", "", "", ""),
            edition = Edition(it.edition?.id.orEmpty(), it.edition?.name.orEmpty()),
            stats = it.stats ?: emptyMap<String, Any>(),
        )
    }
)
