/*
 * Maps one games DTO to a GamesItem by delegating to yf0.o, once per paged item.
 */
package app.players.usecase

import games.GamesItem
import com.google.android.gms.internal.ads.yf0
import com.weldaria.maker.repositories.remote.dto.players.games.GamesItemDto

object GamesItemPagingMapper {
    fun map(gamesItemDto: GamesItemDto): GamesItem = yf0.o(gamesItemDto)
}
