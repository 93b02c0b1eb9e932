/*
 * Loads one page of gallery items per fetchItems call. It builds up to two "in" filters, one from
 * the category value and one from the metadata ids, and sends them with the page number and limit
 * to getFilteredGalleries. It then returns the body's data or throws. The filters come from fixed
 * constructor values, so every page of one source uses the same ones.
 */
package paging

import app.paging.IndexedPagingSource
import com.weldaria.maker.repositories.remote.api.MsAssetsApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryDto
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto
import retrofit2.HttpException

class GalleryPagingSource(
  val limit: Int,
  val language: String?,
  val subscriptionKey: String,
  val filterValue: String?,
  val msAssetsApi: MsAssetsApi,
  val metadataList: List<MetadataDto>
) : IndexedPagingSource<GalleryDto>() {

  private val filterKey = "categories"

  override suspend fun fetchItems(page: Int): List<GalleryDto> {
    val filterList = mutableListOf<FilterDto>()
    // A null or empty filter value adds no category filter, so the request then carries only the
    // metadata filter, or none at all.
    if (filterValue != null && filterValue.isNotEmpty()) {
      filterList.add(FilterDto(filterKey, "in", filterValue))
    }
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
    val response = msAssetsApi.getFilteredGalleries(
      headerCacheControl = language.orEmpty(),
      paramQuerySubscriptionKey = subscriptionKey,
      paramQuerySort = "-publishedAt",
      paramQueryPageNumber = page,
      paramQueryPageSize = limit,
      paramQueryParams = filterList.encodeQueryMap()
    )
    val body = if (response.isSuccessful) response.body() else null
    // A failed status and a successful response with no body both end here as an HttpException for
    // the caller to handle.
    if (body == null) throw HttpException(response)
    return body.data
  }
}
