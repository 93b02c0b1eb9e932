/*
 * Maps a head-to-head DTO to the SyriRo model, turning a missing played-games count into 0.
 */
package com.google.android.gms.internal.ads

import com.weldaria.maker.repositories.remote.dto.players.h2h.SyriRoDto
import mappers.toMatch
import syriro.SyriRo

/** Head-to-head mapper, under the name its caller gives. */
object el0 {
    /**
     * Each of lastGames goes through toMatch in the order sent. The other lists pass through
     * unchanged, and only a null list is replaced by an empty one.
     */
    @JvmStatic
    fun l(dto: SyriRoDto): SyriRo = SyriRo(
        playedGames = dto.playedGames ?: 0,
        homeGamesWon = dto.homeGamesWon.orEmpty(),
        awayGamesWon = dto.awayGamesWon.orEmpty(),
        wonGames = dto.wonGames.orEmpty(),
        lostGames = dto.lostGames.orEmpty(),
        drawnGames = dto.drawnGames.orEmpty(),
        lastGames = dto.lastGames.orEmpty().map { it.toMatch() }
    )
}
