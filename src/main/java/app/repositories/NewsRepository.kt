package app.repositories

import base.BaseRepository
import com.google.android.gms.internal.ads.d9_2
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.toQueryMap
import com.weldaria.maker.repositories.remote.dto.news.NewsDto
import com.weldaria.maker.repositories.remote.dto.news.NewsDtoList
import com.weldaria.maker.repositories.remote.dto.page.PresetDto
import config.RepositoryConfig
import exceptions.EmptyClassificationException
import nq.j_2

class NewsRepository(
    config: RepositoryConfig,
    private val api: MsContentApi
) : BaseRepository(config) {

    /**
     * ignoreCache is only used to pick the version sent to the API.
     */
    suspend fun getLatestNews(presetDto: PresetDto, ignoreCache: Boolean): NewsDtoList {
        val clientId = getClientId()
        val version = getVersion(ignoreCache)
        // A limit from the preset wins; without one, up to 4 items are requested.
        val limit: Int = presetDto.limit?.toInt() ?: 4

        val queryMap = toQueryMap(presetDto)
        val response =
            MsContentApi.MsContentApiDefaults.getFirstPageNews(limit, api, version, clientId, queryMap)

        return when {
            // Only a non-null body with at least one item is returned. An empty list throws
            // EmptyClassificationException, and any other response throws j_2.
            response.a() && response.b != null -> {
                response.b.let {
                    if (it.data.isNotEmpty()) it else throw EmptyClassificationException("Latest news is empty")
                }
            }
            else -> throw j_2(response)
        }
    }

    suspend fun getNextNews(lastDate: String, ignoreCache: Boolean): NewsDtoList {
        val clientId = getClientId()
        val version = getVersion(ignoreCache)
        // only news published before the given date
        val filters = d9_2.p(
            FilterDto(
                field = "publishedAt",
                operator = "lt",
                value = lastDate
            )
        )
        val queryMap = encodeQueryMap(filters)
        // Each call asks for a single item published before lastDate.
        val limit: Int = 1
        val response =
            MsContentApi.MsContentApiDefaults.getFirstPageNews(limit, api, version, clientId, queryMap)

        return when {
            response.a() && response.b != null -> {
                response.b.let {
                    if (it.data.isNotEmpty()) it else throw EmptyClassificationException("Latest news is empty")
                }
            }
            else -> throw j_2(response)
        }
    }

    suspend fun getFilteredNewsNotSorted(
        presetDto: PresetDto,
        ignoreCache: Boolean
    ): NewsDtoList {
        val clientId = getClientId()
        val version = getVersion(ignoreCache)
        val limit: Int = presetDto.limit?.toInt() ?: 4
        // The page is always 1, and this goes through getFilteredNewsNotSorted rather than
        // getFirstPageNews.
        val page = 1
        val queryMap = toQueryMap(presetDto)
        val response = api.getFilteredNewsNotSorted(
            version, clientId,
            page = page, limit = limit, queryMap
        )

        return when {
            response.a() && response.b != null -> {
                response.b.let {
                    if (it.data.isNotEmpty()) it else throw EmptyClassificationException("Latest news is empty")
                }
            }
            else -> throw j_2(response)
        }
    }

    suspend fun getRelatedNews(
        id: String,
        categories: String,
        ignoreCache: Boolean
    ): NewsDtoList {
        val clientId = getClientId()
        val version = getVersion(ignoreCache)
        // Leaves out the article with this id and keeps items whose categories match the given
        // value.
        val filters = d9_2.q(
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
        val queryMap = encodeQueryMap(filters)
        // Up to 3 related items are requested.
        val limit: Int = 3
        val response =
            MsContentApi.MsContentApiDefaults.getFirstPageNews(limit, api, version, clientId, queryMap)

        return when {
            response.a() && response.b != null -> {
                response.b.let {
                    if (it.data.isNotEmpty()) it else throw EmptyClassificationException("Related news is empty")
                }
            }
            else -> throw j_2(response)
        }
    }

    suspend fun getNewsDetail(
        id: String,
        ignoreCache: Boolean
    ): NewsDto {
        val version = getVersion(ignoreCache)
        val clientId = getClientId()

        val response =
            api.getNewsDetail(version = version, newsId = id, clientId = clientId)

        // There is no emptiness check here: any successful non-null body is returned as is.
        return when {
            response.a() && response.b != null -> {
                response.b
            }
            else -> throw j_2(response)
        }
    }
}
