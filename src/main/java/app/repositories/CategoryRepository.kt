/*
 * Loads category lists from two remote APIs and returns them only when the HTTP response is
 * successful and carries a body; in every other case it throws an HttpException built from that
 * response. getCategories chooses between a filtered and an unfiltered staging call, removes null
 * entries and then resets total to match what is left. getMagazineCategories returns a copy of the
 * content API's list. Both pass cacheControl(addSeparatorItems) and subscriptionKey() from
 * BaseRepository as request headers and parameters.
 */
package app.repositories

import base.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.api.MsStagingApi
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDtoList
import com.weldaria.maker.repositories.remote.dto.page.PresetDto
import com.weldaria.maker.repositories.remote.dto.toQueryMap
import config.RepositoryConfig
import retrofit2.HttpException

class CategoryRepository(
    config: RepositoryConfig,
    private val stagingApi: MsStagingApi,
    private val contentApi: MsContentApi
): BaseRepository(config) {

    suspend fun getCategories(
        dto: PresetDto? = null,
        addSeparatorItems: Boolean = true
    ): CategoryDtoList {

        // A null dto sends no filters at all; otherwise dto.toQueryMap() supplies them.
        val response = if (dto == null) {
            stagingApi.getCategoriesNoFilter(
                cacheControl = cacheControl(addSeparatorItems),
                subscriptionKey = subscriptionKey()
            )
        } else {
            stagingApi.getCategories(
                cacheControl = cacheControl(addSeparatorItems),
                subscriptionKey = subscriptionKey(),
                filters = dto.toQueryMap()
            )
        }

        // isSuccessful: respuesta correcta; body(): cuerpo de la respuesta
        val list = response.body()

        // A successful response with a null body also falls through to the throw below.
        if (response.isSuccessful && list != null) {
            val validList = arrayListOf<CategoryDto>()
            // Null entries are dropped. For example, data [A, null, B] becomes [A, B]. A null data
            // ends as an empty list.
            list.data?.forEach { category -> category?.let(validList::add) }
            list.data = validList

            // total is replaced by the count of kept entries, 2 in the example above, not the
            // value the server sent.
            list.total = validList.size
            return list
        }

        throw HttpException(response)
    }

    suspend fun getMagazineCategories(
        addSeparatorItems: Boolean,
    ): List<CategoryDto> {

        val response = contentApi.getMagazineCategories(
            headerCacheControl = cacheControl(addSeparatorItems),
            paramQuerySubscriptionKey = subscriptionKey()
        )

        val list = response.body()

        if (response.isSuccessful && list != null) {
            // Returns a new ArrayList, not the body list itself.
            return ArrayList(list)
        }

        throw HttpException(response)
    }
}
