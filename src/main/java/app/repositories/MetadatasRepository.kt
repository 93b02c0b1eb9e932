/*
 * Loads the metadata entries that match a target, a target entity and an entity id from the
 * staging API. Each call sends no-cache and either returns the response body or throws
 * HttpException.
 */
package app.repositories

import base.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsStagingApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.metadata.MetadataListDto
import config.RepositoryConfig
import retrofit2.HttpException

class MetadatasRepository(
    repositoryConfig: RepositoryConfig,
    private val stagingApi: MsStagingApi,
) : BaseRepository(repositoryConfig) {

    suspend fun getMetadatas(
        target: String,
        targetEntity: String,
        targetId: String
    ): MetadataListDto {
        // All three filters are always sent, even when a value is empty, and no operator is
        // passed, so FilterDto's default operator applies to each.
        stagingApi.getMetadatas(
            cacheControl = "no-cache",
            filters = listOf(
                FilterDto("target", value = target),
                FilterDto("targetEntity", value = targetEntity),
                FilterDto("targetEntityId", value = targetId)
            ).encodeQueryMap(),
            subscriptionKey = subscriptionKey()
        ).run {
            // A success status with a null body counts as a failure here too.
            if (!isSuccessful || body() == null) throw HttpException(this)
            else return body()!!
        }
    }

}
