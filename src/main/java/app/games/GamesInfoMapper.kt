package app.games

import com.google.android.gms.internal.ads.yf0
import com.weldaria.maker.repositories.remote.dto.players.games.GamesInfoDto
import model.GamesInfo

/** Missing lists read as empty; total falls back to the number of games sent. */
fun GamesInfoDto.toGamesInfo(): GamesInfo {
    val live = current.orEmpty().map { yf0.o(it) }
    val recent = previous.orEmpty().map { yf0.o(it) }
    val upcoming = next.orEmpty().map { yf0.o(it) }
    return GamesInfo(total ?: (live.size + recent.size + upcoming.size), live, recent, upcoming)
}
