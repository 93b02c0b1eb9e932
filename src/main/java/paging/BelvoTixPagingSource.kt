/*
 * Loads one page of player records for a competition through MsFootballApi, always asking for ten
 * items per page. Up to four field/value filters are copied from the list into the request. A
 * successful response with a body yields its data, or an empty list when that data is null. Any
 * other response is thrown as an HttpException out of fetchItems.
 */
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

    override suspend fun fetchItems(page: Int): List<PlayerDto> {
        // Filters map by position: entry 0 becomes field0/value0, and so on up to entry 3. Any
        // filter past the fourth is ignored, and missing positions pass null; with two filters,
        // field2, value2, field3 and value3 are all null.
        val filter1 = filters.getOrNull(0)?.field
        val filterValue1 = filters.getOrNull(0)?.value
        val filter2 = filters.getOrNull(1)?.field
        val filterValue2 = filters.getOrNull(1)?.value
        val filter3 = filters.getOrNull(2)?.field
        val filterValue3 = filters.getOrNull(2)?.value
        val filter4 = filters.getOrNull(3)?.field
        val filterValue4 = filters.getOrNull(3)?.value
        // A null apiPath is sent as an empty string, and the page number from IndexedPagingSource
        // passes through unchanged.
        val response = msFootballApi.getBelvoTix(
            cacheControl = "no-cache",
            apiClientOrMaster = apiPath.orEmpty(),
            competitionId = competitionId,
            pageSize = 10,
            pageNumber = page,
            field0 = filter1,
            value0 = filterValue1,
            field1 = filter2,
            value1 = filterValue2,
            field2 = filter3,
            value2 = filterValue3,
            field3 = filter4,
            value3 = filterValue4,
            apiClientOrMasterSubscriptionKey = subscriptionKey
        )
        val body = response.body()
        // A 2xx response with no body is treated as a failure, the same as a non-2xx status.
        return if (response.isSuccessful && body != null) {
            body.data ?: emptyList()
        } else {
            throw HttpException(response)
        }
    }

}
