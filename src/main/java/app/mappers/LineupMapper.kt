/*
 * Maps a match's lineup DTO to home and away entry lists, dropping null entries and filling gaps
 * with defaults.
 */
package app.mappers

import app.lineup.Lineup
import app.lineup.LineupEntry
import app.lineup.LineupPlayer
import com.weldaria.maker.repositories.remote.dto.players.LineupDto
import com.weldaria.maker.repositories.remote.dto.players.lineups.LineupItemDto

object LineupMapper {
    /** Null entries are dropped; an entry's shirt number falls back to the player's, then to 0. */
    fun toLineup(dto: LineupDto): Lineup = Lineup(
        home = dto.homeTeam.orEmpty().filterNotNull().map { toEntry(it) },
        away = dto.awayTeam.orEmpty().filterNotNull().map { toEntry(it) },
    )

    /**
     * A null shirtNumber with a player numbered 7 gives 7; with both null the entry gets 0, the
     * same number as staff. A missing player gives empty strings, and a missing starter flag
     * counts as a substitute.
     */
    private fun toEntry(dto: LineupItemDto) = LineupEntry(
        number = dto.shirtNumber ?: dto.player?.shirtNumber ?: 0,
        isStarter = dto.starter ?: false,
        player = LineupPlayer(
            id = dto.player?.id.orEmpty(),
            name = dto.player?.name.orEmpty(),
            nickname = dto.player?.nickname.orEmpty(),
            image = dto.player?.image?.url.orEmpty(),
        ),
    )
}
