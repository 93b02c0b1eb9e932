/*
 * Fetches the newest magazines for a row, optionally limited to one category, through the content
 * API, and turns failed or empty responses into exceptions. The same API instance is also exposed
 * through contentApi, so paging code can call it with the repository's subscription key.
 */
package app.repositories

import base.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.magazine.MagazinesDto
import config.RepositoryConfig
import exceptions.EmptyClassificationException
import retrofit2.HttpException

class MagazineRepository(
    repositoryConfig: RepositoryConfig,
    private val msContentApi: MsContentApi
) : BaseRepository(repositoryConfig) {

    val contentApi: MsContentApi
        get() = msContentApi

    suspend fun getRowMagazines(
        limit: Int,
        category: String?,
        forceRefresh: Boolean
    ): MagazinesDto {
        // A null or empty category adds no filter, so magazines from every category are requested.
        val filters = emptyList<FilterDto>().toMutableList().apply {
            if (!category.isNullOrEmpty()) add(FilterDto("category", "in", category))
        }

        // Only page 1 is requested, sorted by publication date newest first, so limit is the size
        // of the row.
        msContentApi.getMagazines(
            headerCacheControl = BaseRepository.cacheControl(forceRefresh),
            paramQuerySubscriptionKey = subscriptionKey(),
            paramQueryPageNumber = 1,
            paramQueryPageSize = limit,
            paramQuerySort = "-publishedAt",
            paramQueryParams = filters.encodeQueryMap()
        ).run {
            // A success status with a null body is treated the same as an HTTP error.
            if (!isSuccessful || body() == null) throw HttpException(this)

            // A valid response whose data is null or empty raises a separate exception, so callers
            // can tell an empty row apart from a network failure.
            if (this.body()!!.data.isNullOrEmpty())
                throw EmptyClassificationException("Row magazines is empty")
            else return this.body()!!
        }
    }

}
