package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

abstract class IndexedPagingSource<T : Any> : PagingSource<Int, T>() {
    // Pages start at 1; an empty page marks the end of the list.
    private suspend fun loadPage(params: LoadParams<Int>): LoadResult<Int, T> {
        val page = params.key ?: 1

        return try {
            val items = fetchItems(page)
            // A refresh may start past page 1, so the pages before it load backward.
            LoadResult.Page(
                data = items,
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (items.isNotEmpty()) page + 1 else null
            )
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }

    /**
     * Receives 1-based page numbers; return an empty list to end paging, and throw to report a
     * failed load.
     */
    abstract suspend fun fetchItems(page: Int): List<T>

    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        return state.anchorPosition?.let { position ->
            val anchorPage = state.closestPageToPosition(position)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return loadPage(params)
    }

}
