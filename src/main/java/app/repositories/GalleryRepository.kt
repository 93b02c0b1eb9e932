/*
 * Fetches gallery data from the assets API: one gallery by id, or the first page of galleries
 * filtered by a preset, either sorted by "-publishedAt" or in server order. Each call sends a
 * cache-control header chosen by the locale flag, along with the subscription key from the base
 * repository. Each throws HttpException when the response fails or has no body. The two list calls
 * also throw EmptyClassificationException when the page holds no galleries.
 */
package app.repositories

import base.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsAssetsApi
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryDto
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryListDto
import com.weldaria.maker.repositories.remote.dto.page.PresetDto
import com.weldaria.maker.repositories.remote.dto.toQueryMap
import config.RepositoryConfig
import exceptions.EmptyClassificationException
import retrofit2.HttpException

class GalleryRepository internal constructor(
    repositoryConfig: RepositoryConfig,
    val assetsApi: MsAssetsApi
) : BaseRepository(repositoryConfig) {

    suspend fun getGalleryDetail(idGallery: String, localeParam: Boolean): GalleryDto {
        val apiResponse = assetsApi.getGalleryDetail(
            headerCacheControl = cacheControl(localeParam),
            id = idGallery,
            subscriptionKey()
        )
        val response = apiResponse.body()
        // A successful status with an empty body is reported the same way as an HTTP error.
        if (!apiResponse.isSuccessful || response == null) throw HttpException(apiResponse)
        return response
    }

    suspend fun getLatestGalleries(filter: PresetDto, localeParam: Boolean): GalleryListDto {

        // The preset limit becomes the size of the single page requested; a null limit gives a
        // page of 4.
        val size = filter.limit?.toInt() ?: 4
        val filters = filter.toQueryMap()


        // Arguments: locale, token, sort, page, size, filters
        val apiResponse = assetsApi.getFilteredGalleries(
            cacheControl(localeParam),
            subscriptionKey(),
            "-publishedAt",
            1,
            size,
            filters
        )
        val response = apiResponse.body()
        if (!apiResponse.isSuccessful || response == null) throw HttpException(apiResponse)
        // An empty page is raised as an exception rather than returned, so this method never hands
        // back a list without data.
        if (response.data.isEmpty()) throw EmptyClassificationException("Latest Gallery is empty")
        return response
    }

    suspend fun getFilteredGalleriesNotSorted(filter: PresetDto, localeParam: Boolean): GalleryListDto {

        val size = filter.limit?.toInt() ?: 4
        val filters = filter.toQueryMap()


        // Arguments: locale, token, page, size, filters
        val apiResponse = assetsApi.getFilteredGalleriesNotSorted(
            cacheControl(localeParam),
            subscriptionKey(),
            1,
            size,
            filters
        )
        val response = apiResponse.body()
        if (!apiResponse.isSuccessful || response == null) throw HttpException(apiResponse)
        // Uses the same message as the sorted call, so the text alone does not show which call
        // found no galleries.
        if (response.data.isEmpty()) throw EmptyClassificationException("Latest Gallery is empty")
        return response
    }

}
