/*
 * Loads one page of news per fetchItems call from getFilteredNews. It combines an optional
 * category filter with an "in" filter over the ids of metadataList. The filter list is rebuilt on
 * each call from the fixed constructor values. A failed or bodiless response throws HttpException
 * instead of returning items.
 */
package paging

import app.paging.IndexedPagingSource
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.news.NewsDto
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto
import retrofit2.HttpException

class NewsPagingSource(
  val limit: Int,
  val subscriptionKey: String,
  val language: String?,
  val filterValue: String?,
  val msContentApi: MsContentApi,
  val metadataList: List<MetadataDto>
) : IndexedPagingSource<NewsDto>() {

  private val filterKey = "categories"

  override suspend fun fetchItems(page: Int): List<NewsDto> {
    val filterList = mutableListOf<FilterDto>()
    if (filterValue != null && filterValue.isNotEmpty()) {
      filterList.add(FilterDto(filterKey, "in", filterValue))
    }
    // An empty metadataList adds no metadataCollection filter, rather than an "in" filter with an
    // empty value.
    if (metadataList.isNotEmpty()) {
      // Each id is followed by a comma, giving "3,7," for ids 3 and 7, before the trailing ","
      // is removed.
      val list = buildString {
        metadataList.forEach {
          append(it.id).append(",")
        }
      }.removeSuffix(",")
      filterList.add(FilterDto("metadataCollection", "in", list))
    }
    val response = msContentApi.getFilteredNews(
      headerCacheControl = language.orEmpty(),
      paramQuerySubscriptionKey = subscriptionKey,
      paramQueryPageNumber = page,
      paramQueryPageSize = limit,
      paramQuerySort = "-publishedAt",
      paramQueryParams = filterList.encodeQueryMap()
    )
    val body = if (response.isSuccessful) response.body() else null
    if (body == null) throw HttpException(response)
    // The data list is returned as is, so an empty list comes back like any other page.
    return body.data
  }
}
