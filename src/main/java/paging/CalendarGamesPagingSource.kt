/*
 * Fetches calendar games for one id from MsFootballApi, asking for 100 items per page with caching
 * disabled. A successful response with a body yields its data list, or an empty list when that
 * data is null; anything else is thrown as an HttpException.
 */
package paging

import com.weldaria.maker.repositories.remote.api.MsFootballApi
import com.weldaria.maker.repositories.remote.dto.players.games.GamesItemDto
import app.paging.IndexedPagingSource
import retrofit2.HttpException

class CalendarGamesPagingSource(
    private val subscriptionKey: String,
    private val id: String,
    private val msFootballApi: MsFootballApi
) : IndexedPagingSource<GamesItemDto>() {
    override suspend fun fetchItems(page: Int): List<GamesItemDto> {
        // Unlike the player source, the api path here is a fixed string, not a constructor
        // argument.
        val response = msFootballApi.getCalendarGames(
           cacheControl = "no-cache",
           apiClientOrMaster = "makerapp/msfootball/api/app/",
            id = id,
            page = page,
            pageSize = 100,
             apiClientOrMasterSubscriptionKey = subscriptionKey
        )
        val body = response.body()
        // A null body fails even when the status is successful.
        return if (response.isSuccessful && body != null) {
            body.data ?: emptyList()
        } else {
            throw HttpException(response)
        }
    }
}
