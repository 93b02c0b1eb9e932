/*
 * Acts as a factory function that builds a new MagazinesPagingSource on each call, passing in the
 * page size, subscription key, a cache-control value derived from forceRefresh, the query filter,
 * the repository's content API and the error callback.
 */
package app.repositories

import base.BaseRepository
import paging.MagazinesPagingSource

class ContentRequestProvider(
    // internals
    private val repository: MagazineRepository,
    // params
    private val forceRefresh: Boolean,
    private val query: String,
    private val onResult: (ErrorResult) -> Unit
) : () -> MagazinesPagingSource {

    companion object {
        /**
         * Number of magazines each page asks the source for.
         */
        const val pageSize = 10
    }

    override fun invoke(): MagazinesPagingSource = MagazinesPagingSource(
        limit = pageSize,
        subscriptionKey = repository.subscriptionKey(),
        language = BaseRepository.cacheControl(forceRefresh),
        filterValue = query,
        msContentApi = repository.contentApi,
        onError = onResult
    )

}
