/*
 * Each invoke builds a new SearchPagingSource from the stored query, filters and cache setting,
 * with the repository's key and API and a fixed page size of 10.
 */
package repositories.search

import base.BaseRepository
import com.weldaria.maker.repositories.remote.dto.FilterDto
import paging.SearchPagingSource

class SearchRequestFactory(private val query: String, private val repository: SearchRepository, private val forceReload: Boolean, private val filters: ArrayList<FilterDto>): Function0<SearchPagingSource> {
    private val pageSize: Int
        get() = 10

    override fun invoke(): SearchPagingSource {
        return SearchPagingSource(query, pageSize, repository.subscriptionKey(), BaseRepository.cacheControl(forceReload), filters, repository.api)
    }
}
