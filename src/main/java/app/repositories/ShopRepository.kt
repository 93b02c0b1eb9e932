package app.repositories

import base.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import com.weldaria.maker.repositories.remote.dto.page.PresetDto
import com.weldaria.maker.repositories.remote.dto.shop.ShopDtoList
import com.weldaria.maker.repositories.remote.dto.toQueryMap
import config.RepositoryConfig
import exceptions.EmptyClassificationException
import app.network.ApiException
import network.Response

class ShopRepository constructor(
    config: RepositoryConfig,
    val api: MsMiscellaneousApi
) : BaseRepository(config) {


    /**
     * cached selects the Cache-Control value sent with the request.
     */
    suspend fun getArticles(preset: PresetDto, cached: Boolean): ShopDtoList {

        val cacheControl =
            BaseRepository.cacheControl(cached)

        val token: String = sessionToken()

        val page: Int = 1
        // Only the first page is fetched; with no limit on the preset, 4 articles are requested.
        val limit: Int = preset.limit?.toInt() ?: 4
        // Default sort only applies when the preset has no filters
        val sort: String? = if (preset.toQueryMap().isEmpty()) "-publishedAt" else null

        val response: Response<ShopDtoList> = api.getArticles(
            cacheControl,
            token,
            page,
            limit,
            sort,
            preset.toQueryMap()
        )

        if (response.isSuccessful) {
            return response.body?.also {
                // An empty data list throws EmptyClassificationException, but a null data field is
                // returned as is.
                if (it.data?.isEmpty() == true) {
                    throw EmptyClassificationException("articles list is empty")
                }
            } ?: throw ApiException(response)
        }

        throw ApiException(response)
    }
}
