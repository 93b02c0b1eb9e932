package app.repositories

import base.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsStagingApi
import com.weldaria.maker.repositories.remote.dto.page.MetadataInfoDto
import com.weldaria.maker.repositories.remote.dto.relatedcontent.RelatedContentInfoDto
import config.RepositoryConfig
import exceptions.EmptyClassificationException
import retrofit2.HttpException

class RelatedContentRepository(
    config: RepositoryConfig,
    private val stagingApi: MsStagingApi
) : BaseRepository(config) {

    /**
     * Devuelve todas las clasificaciones de un article
     */
    suspend fun getMetadata(entityId: String): MetadataInfoDto {
        val response = stagingApi.getMetadata(
            cacheControl = "no-cache",
            filterField = "targetEntityId",
            filterValue = entityId,
            subscriptionKey = subscriptionKey()
        )

        // isSuccessful: respuesta correcta; body(): cuerpo de la respuesta
        if (!response.isSuccessful) throw HttpException(response)
        val dto = response.body() ?: throw HttpException(response)
        val data = dto.data

        // Only a present but empty data list throws EmptyClassificationException. A null data is
        // returned unchanged, so callers must still handle it.
        if (data != null && data.isEmpty()) throw EmptyClassificationException("Metadata is empty")

        return dto
    }

    /**
     * Obtiene las noticias relacionadas al artículo por medio de su id.
     */
    suspend fun getRelatedContent(entityId: String): RelatedContentInfoDto {
        val response = stagingApi.getRelatedContent(
            cacheControl = "no-cache",
            metadataId = entityId,
            subscriptionKey = subscriptionKey()
        )

        // Throws HttpException when isSuccessful is false or when the body is null.
        if (!response.isSuccessful) throw HttpException(response)
        val dto = response.body() ?: throw HttpException(response)
        val data = dto.data

        // Same rule as getMetadata: empty data throws, and null data passes through.
        if (data != null && data.isEmpty()) throw EmptyClassificationException("Related content is empty")

        return dto
    }
}
