package paging

import com.weldaria.maker.repositories.remote.api.MsFootballApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import app.paging.IndexedPagingSource
import retrofit2.HttpException

class BelvoTixPagingSource (
    private val subscriptionKey: String,
    private val apiPath: String?,
    private val competitionId: String,
    private val msFootballApi: MsFootballApi,
    private val filters: List<FilterDto>
):IndexedPagingSource<PlayerDto>(){

    /**
     * Maps up to four filters, by position, onto the API's numbered column and value parameters.
     * Filters beyond the fourth are ignored, and absent ones are sent as null.
     */
    override suspend fun fetchItems(page: Int): List<PlayerDto> {
        val filter1 = filters.getOrNull(0)?.field
        val filterValue1 = filters.getOrNull(0)?.value
        val filter2 = filters.getOrNull(1)?.field
        val filterValue2 = filters.getOrNull(1)?.value
        val filter3 = filters.getOrNull(2)?.field
        val filterValue3 = filters.getOrNull(2)?.value
        val filter4 = filters.getOrNull(3)?.field
        val filterValue4 = filters.getOrNull(3)?.value
        val response = msFootballApi.getBelvoTix(
            cacheControl = "no-cache",
            competitionId = apiPath,
            competitionId2 = competitionId,
            page = 10,
            pageSize = page,
            columnName = filter1,
            filterValue = filterValue1,
            columnName2 = filter2,
            filterValue2 = filterValue2,
            columnName3 = filter3,
            filterValue3 = filterValue3,
            columnName4 = filter4,
            filterValue5 = filterValue4,
            subscriptionKey = subscriptionKey
        )
        val body = response.body()
        // A missing body throws HttpException, but null data gives an empty page.
        return if (response.isSuccessful && body != null) {
            body.data ?: emptyList()
        } else {
            throw HttpException(response)
        }
    }

}
