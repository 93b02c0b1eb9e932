/*
 * Loads one page of videos, newest published first, optionally narrowed by category ids and
 * metadata ids. Each filter is built as a FilterDto, and the list is encoded into a query map for
 * getFilteredVideos. An error status or a null body is thrown as an HttpException to the paging
 * caller rather than caught here.
 */
package paging

import app.paging.IndexedPagingSource
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto
import com.weldaria.maker.repositories.remote.dto.video.VideoDto
import com.weldaria.maker.repositories.remote.dto.video.VideoListDto
import retrofit2.HttpException

class VideoPagingSource constructor(
    private val pageSize: Int,
    private val subscriptionKey: String,
    private val editionId: String?,
    private val categoryIds: String?,
    private val msContentApi: MsContentApi,
    private val metadataList: List<MetadataDto>,
) : IndexedPagingSource<VideoDto>() {

    private val categoryFilterKey = "categories"

    override suspend fun fetchItems(pageIndex: Int): List<VideoDto> {
        val filters = mutableListOf<FilterDto>()
        // The category filter is added only for a non-null, non-empty string, which is passed
        // through unchanged.
        if (!categoryIds.isNullOrEmpty()) {
            filters.add(FilterDto(categoryFilterKey, "in", categoryIds))
        }

        if (metadataList.isNotEmpty()) {
            // Joins metadata ids with commas. For example, ids 3 and 7 build "3,7," and
            // removeSuffix trims it to "3,7".
            var strKeysList = ""
            metadataList.forEach {
                strKeysList += "${it.id},"
            }
            filters.add(FilterDto("metadataCollection", "in", strKeysList.removeSuffix(",")))
        }
        val filtersDto = filters.encodeQueryMap()

        val response = msContentApi.getFilteredVideos(
            headerCacheControl = editionId.orEmpty(),
            paramQuerySubscriptionKey = subscriptionKey,
            paramQuerySort = "-publishedAt",
            paramQueryPageNumber = pageIndex,
            paramQueryPageSize = pageSize,
            paramQueryParams = filtersDto,
        )

        return if (response.isSuccessful()) {
            response.body()?.run {
                data
            } ?: throw HttpException(response)
        } else {
            throw HttpException(response)
        }

    }

}
