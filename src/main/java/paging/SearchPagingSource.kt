/*
 * Serves search results to the Paging library for one tab of a combined search response. load
 * fetches a page through loadData and takes the section named by filterTab. It pairs each item
 * with that section's total and sets keys so that paging stops at the first empty page. Any
 * exception, including a failed response, becomes LoadResult.Error.
 */
package paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.search.SearchDto
import retrofit2.HttpException

class SearchPagingSource(
  private val filterTab: String,
  private val limit: Int,
  private val subscriptionKey: String,
  private val query: String?,
  private val filters: List<FilterDto>,
  private val msContentApi: MsContentApi
) : PagingSource<Int, Pair<Any, Int>>() {

  /**
   * The argument is the page number chosen in load; it is sent as page, with limit as the size. A
   * failed status or an absent body throws HttpException.
   */
  suspend fun loadData(pageSize: Int): SearchDto {
    val result = msContentApi.getSearch(
      headerCacheControl = query.orEmpty(),
      paramQuerySubscriptionKey = subscriptionKey,
      page = pageSize,
      size = limit,
      paramQueryParams = filters.encodeQueryMap()
    )
    if (result.isSuccessful) {
      val body = result.body()
      if (body != null) {
        return body
      }
    }
    throw HttpException(result)
  }

  override fun getRefreshKey(state: PagingState<Int, Pair<Any, Int>>): Int? {
    return state.anchorPosition?.let { anchorPosition ->
      val anchorPage = state.closestPageToPosition(anchorPosition)
      // For an anchor page loaded with prevKey 2, the refresh key is 3, the page that held the
      // anchor. If there is no prevKey, the key falls back to nextKey minus one.
      anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
    }
  }

  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Pair<Any, Int>> {
    val page = params.key ?: 1
    return try {
      val data = loadData(page)
      val nextKey: Int?
      val resData: MutableList<Pair<Any, Int>> = mutableListOf()
      // Each item is paired with the total count of its section
      when (filterTab) {
        "player" -> {
          // A null section or null data throws at !!, and the catch turns that into
          // LoadResult.Error. Page 3 with items gives nextKey 4; an empty page gives null.
          nextKey = if (data.players?.data!!.isNotEmpty()) page + 1 else null
          resData.addAll(data.players.data.map { Pair(it, data.players.total ?: 0) })
        }
        "gallery" -> {
          nextKey = if (data.galleries?.data!!.isNotEmpty()) page + 1 else null
          resData.addAll(data.galleries.data.map { Pair(it, data.galleries.total ?: 0) })
        }
        "news" -> {
          nextKey = if (data.news?.data!!.isNotEmpty()) page + 1 else null
          resData.addAll(data.news.data.map { Pair(it, data.news.total ?: 0) })
        }
        "video" -> {
          nextKey = if (data.videos?.data!!.isNotEmpty()) page + 1 else null
          resData.addAll(data.videos.data.map { Pair(it, data.videos.total ?: 0) })
        }
        else -> {
          nextKey = if (data.news?.data!!.isNotEmpty()) page + 1 else null
          resData.addAll(data.news.data.map { Pair(it, data.news.total ?: 0) })
        }
      }
      // A refresh may start past page 1, so the pages before it load backward.
      LoadResult.Page(
        data = resData,
        prevKey = if (page > 1) page - 1 else null,
        nextKey = nextKey
      )
    } catch (e: Throwable) {
      LoadResult.Error(e)
    }
  }
}
