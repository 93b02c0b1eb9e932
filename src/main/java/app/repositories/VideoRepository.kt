/*
 * Wraps the content API for video lists and single videos. Each method sets a cache-control
 * header, usually derived from useCache, attaches the subscription key and unwraps the response. A
 * response with a body is returned, and the five list methods first throw
 * EmptyClassificationException when its data is empty. Any other outcome raises HttpException.
 * Three methods go through MsContentApiDefaults.getFirstPageVideos with filter lists encoded as
 * query maps; the rest call endpoints on msContentApi directly.
 */
package app.repositories

import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.page.PresetDto
import com.weldaria.maker.repositories.remote.dto.toQueryMap
import com.weldaria.maker.repositories.remote.dto.video.VideoDto
import com.weldaria.maker.repositories.remote.dto.video.VideoListDto
import base.BaseRepository
import retrofit2.HttpException
import config.RepositoryConfig
import exceptions.EmptyClassificationException

class VideoRepository(
    repositoryConfig: RepositoryConfig,
    val msContentApi: MsContentApi,
) : BaseRepository(repositoryConfig) {

    /**
     * Page size comes from the preset's limit, so limit 6 gives 6, and a null limit falls back to
     * 4. The rest of the preset becomes query parameters through toQueryMap.
     */
    suspend fun getLatestVideos(latestVideoQuery: PresetDto, useCache: Boolean): VideoListDto {
        val response = MsContentApi.MsContentApiDefaults.getFirstPageVideos(
            msContentApi = msContentApi,
            cacheControl = cacheControl(useCache),
            subscriptionKey = subscriptionKey(),
            pageSize = latestVideoQuery.limit?.toInt() ?: 4,
            queryParams = latestVideoQuery.toQueryMap(),
        )
        return if (response.isSuccessful) {
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // An empty list is treated as a failure, so callers get
                // EmptyClassificationException instead of an empty result.
                if (body.data.isEmpty()) {
                    throw EmptyClassificationException("Latest videos is empty")
                }
                body
            } else {
                throw HttpException(response)
            }
        } else {
            throw HttpException(response)
        }
    }

    /**
     * Asks for a single video whose publishedAt is less than nextVideoDate. Which earlier video
     * comes back depends on the ordering getFirstPageVideos applies.
     */
    suspend fun getNextVideo(nextVideoDate: String, useCache: Boolean): VideoListDto {

        val response = MsContentApi.MsContentApiDefaults.getFirstPageVideos(
            msContentApi = msContentApi,
            cacheControl = cacheControl(useCache),
            subscriptionKey = subscriptionKey(),
            pageSize = 1,
            queryParams = listOf(
                FilterDto(
                    field = "publishedAt",
                    operator = "lt",
                    value = nextVideoDate,
                )
            ).encodeQueryMap(),
        )
        return if (response.isSuccessful) {
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // No earlier video gives an empty list, reported as EmptyClassificationException.
                if (body.data.isEmpty()) {
                    throw EmptyClassificationException("next video is empty")
                }
                body
            } else {
                throw HttpException(response)
            }
        } else {
            throw HttpException(response)
        }
    }

    /**
     * Unlike the list methods there is no emptiness check, so any non-null body is returned.
     */
    suspend fun getVideoDetail(videoId: String, useCache: Boolean): VideoDto {
        val response = msContentApi.getVideoDetail(
            headerCacheControl = cacheControl(useCache),
            id = videoId,
            paramQuerySubscriptionKey = subscriptionKey(),
        )
        return if (response.isSuccessful) {
            val body = response.body()
            if (response.isSuccessful && body != null) {
                body
            } else {
                throw HttpException(response)
            }
        } else {
            throw HttpException(response)
        }
    }

    /**
     * Fetches up to three videos that match categoryIds and excludes videoId itself, by combining
     * an id neq filter with a categories in filter.
     */
    suspend fun getRelatedVideos(
        videoId: String,
        categoryIds: String,
        useCache: Boolean
    ): VideoListDto {
        val response = MsContentApi.MsContentApiDefaults.getFirstPageVideos(
            msContentApi = msContentApi,
            cacheControl = cacheControl(useCache),
            subscriptionKey = subscriptionKey(),
            pageSize = 3,
            queryParams = listOf(
                FilterDto(
                    field = "id",
                    operator = "neq",
                    value = videoId,
                ),
                FilterDto(
                    field = "categories",
                    operator = "in",
                    value = categoryIds,
                )
            ).encodeQueryMap(),
        )
        return if (response.isSuccessful) {
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // If the only match is the current video, the exclusion leaves nothing and this
                // throws.
                if (body.data.isEmpty()) {
                    throw EmptyClassificationException("related videos is empty")
                }
                body
            } else {
                throw HttpException(response)
            }
        } else {
            throw HttpException(response)
        }
    }

    /**
     * Always sends no-cache and asks for page 1 with 10 items, filtered on metadataCollection with
     * editionId as the value.
     */
    suspend fun getFilteredVideosHighLights(editionId: String): VideoListDto {
        val response = msContentApi.getFilteredVideosHighLights(
            headerCacheControl = "no-cache",
            paramQuerySubscriptionKey = subscriptionKey(),
            paramQueryPageNumber = 1,
            paramQueryPageSize = 10,
            paramQueryFilterField = "metadataCollection",
            paramQueryFieldValue = editionId
        )

        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                if (body.data.isEmpty()) {
                    throw EmptyClassificationException("videos highLights is empty")
                }
                return body
            }
        }
        // Reached both for a failed status and for a successful response with no body.
        throw HttpException(response)
    }
    /**
     * Takes the same inputs as getLatestVideos, with limit defaulting to 4 and the preset query
     * map. It calls the unsorted endpoint with an explicit page number of 1.
     */
    suspend fun getFilteredVideosNotSorted(latestVideoQuery: PresetDto, useCache: Boolean): VideoListDto{
        val response = msContentApi.getFilteredVideosNotSorted(
            headerCacheControl = cacheControl(useCache),
            paramQuerySubscriptionKey = subscriptionKey(),
            paramQueryPageNumber = 1,
            paramQueryPageSize = latestVideoQuery.limit?.toInt() ?: 4,
            paramQueryParams = latestVideoQuery.toQueryMap(),
        )

        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                if (body.data.isEmpty()) {
                    throw EmptyClassificationException("Latest videos is empty")
                }
                return body
            }
        }
        // Reached for both a failed status and a missing body. An empty list has already thrown
        // above.
        throw HttpException(response)
    }
}
