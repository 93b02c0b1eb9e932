/*
 * Runs a content search for a query, adding a type filter when one is given, and returns the
 * decoded result. Any unsuccessful response throws ApiException.
 */
package repositories.search

import base.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.search.SearchDto
import config.RepositoryConfig
import app.network.ApiException

class SearchRepository(config: RepositoryConfig, val api: MsContentApi): BaseRepository(config) {
    suspend fun searchContent(type: String, query: String, forceReload: Boolean): SearchDto {
        val filters = mutableListOf(FilterDto("query", value = query))
        // An empty type adds no type filter, so only the query narrows the search.
        if (type.isNotEmpty()) {
            filters.add(FilterDto("type", value = type))
        }

        val response = api.getSearch(
            cacheControl(forceReload),

            subscriptionKey(),
            null,
            null,
            filters.encodeQueryMap()
        )

        if (response.isSuccessful) {
            // A successful response with a null body also throws, so callers never receive null.
            return response.body() ?: throw ApiException(response)
        } else throw ApiException(response)
    }
}
