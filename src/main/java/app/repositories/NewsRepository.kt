/*
 * Fetches news lists and single news items from the content API, sending the subscription key and
 * the value from cacheControl(ignoreCache) with every request. Each list method builds a query
 * map, either from a PresetDto or from encoded FilterDto entries, calls the API, and returns the
 * body only when the call succeeded with a non-empty list. Unsuccessful calls throw HttpException
 * and empty lists throw EmptyClassificationException.
 */
package app.repositories

import base.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.toQueryMap
import com.weldaria.maker.repositories.remote.dto.news.NewsDto
import com.weldaria.maker.repositories.remote.dto.news.NewsDtoList
import com.weldaria.maker.repositories.remote.dto.page.PresetDto
import config.RepositoryConfig
import exceptions.EmptyClassificationException
import retrofit2.HttpException

class NewsRepository(
    config: RepositoryConfig,
    val api: MsContentApi
) : BaseRepository(config) {

    suspend fun getLatestNews(presetDto: PresetDto, ignoreCache: Boolean): NewsDtoList {
        val clientId = subscriptionKey()
        val version = cacheControl(ignoreCache)
        // The page size comes from the preset and defaults to 4 when the preset gives none.
        val limit: Int = presetDto.limit?.toInt() ?: 4

        val queryMap = presetDto.toQueryMap()
        val response =
            MsContentApi.MsContentApiDefaults.getFirstPageNews(limit, api, version, clientId, queryMap)

        return when {
            // Only a non-null body with at least one item is returned. An empty list throws
            // EmptyClassificationException, and any other response throws HttpException.
            response.isSuccessful && response.body() != null -> {
                response.body()!!.let {
                    if (it.data.isNotEmpty()) it else throw EmptyClassificationException("Latest news is empty")
                }
            }
            else -> throw HttpException(response)
        }
    }

    suspend fun getNextNews(lastDate: String, ignoreCache: Boolean): NewsDtoList {
        val clientId = subscriptionKey()
        val version = cacheControl(ignoreCache)
        // only news published before the given date
        val filters = listOf(
            FilterDto(
                field = "publishedAt",
                operator = "lt",
                value = lastDate
            )
        )
        val queryMap = filters.encodeQueryMap()
        // A page size of one is requested, so the next news comes one item at a time.
        val limit: Int = 1
        val response =
            MsContentApi.MsContentApiDefaults.getFirstPageNews(limit, api, version, clientId, queryMap)

        return when {
            response.isSuccessful && response.body() != null -> {
                response.body()!!.let {
                    if (it.data.isNotEmpty()) it else throw EmptyClassificationException("Latest news is empty")
                }
            }
            else -> throw HttpException(response)
        }
    }

    suspend fun getFilteredNewsNotSorted(
        presetDto: PresetDto,
        ignoreCache: Boolean
    ): NewsDtoList {
        val clientId = subscriptionKey()
        val version = cacheControl(ignoreCache)
        val limit: Int = presetDto.limit?.toInt() ?: 4
        // Only the first page is requested, so a preset without a limit yields page 1 of size 4.
        val page = 1
        val queryMap = presetDto.toQueryMap()
        // Unlike the other list methods, this calls the API directly with an explicit page number
        // and page size.
        val response = api.getFilteredNewsNotSorted(
            version, clientId,
            paramQueryPageNumber = page, paramQueryPageSize = limit, queryMap
        )

        return when {
            response.isSuccessful && response.body() != null -> {
                response.body()!!.let {
                    if (it.data.isNotEmpty()) it else throw EmptyClassificationException("Latest news is empty")
                }
            }
            else -> throw HttpException(response)
        }
    }

    suspend fun getRelatedNews(
        id: String,
        categories: String,
        ignoreCache: Boolean
    ): NewsDtoList {
        val clientId = subscriptionKey()
        val version = cacheControl(ignoreCache)
        // The two filters exclude the current item's id and keep items whose categories match the
        // given string.
        val filters = listOf(
            FilterDto(
                field = "id",
                operator = "neq",
                value = id
            ),
            FilterDto(
                field = "categories",
                operator = "in",
                value = categories
            )
        )
        val queryMap = filters.encodeQueryMap()
        // At most three related items are requested.
        val limit: Int = 3
        val response =
            MsContentApi.MsContentApiDefaults.getFirstPageNews(limit, api, version, clientId, queryMap)

        return when {
            response.isSuccessful && response.body() != null -> {
                response.body()!!.let {
                    if (it.data.isNotEmpty()) it else throw EmptyClassificationException("Related news is empty")
                }
            }
            else -> throw HttpException(response)
        }
    }

    suspend fun getNewsDetail(
        id: String,
        ignoreCache: Boolean
    ): NewsDto {
        val version = cacheControl(ignoreCache)
        val clientId = subscriptionKey()

        val response =
            api.getNewsDetail(headerCacheControl = version, id = id, paramQuerySubscriptionKey = clientId)

        // A detail response is returned whenever it succeeds with a body, with no check on its
        // contents.
        return when {
            response.isSuccessful && response.body() != null -> {
                response.body()!!
            }
            else -> throw HttpException(response)
        }
    }
}
