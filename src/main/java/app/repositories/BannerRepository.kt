package app.repositories

import base.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsLayoutApi
import com.weldaria.maker.repositories.remote.dto.banner.BannerDto
import config.RepositoryConfig
import retrofit2.HttpException

class BannerRepository(
    repositoryConfig: RepositoryConfig,
    private val msLayoutApi: MsLayoutApi
) : BaseRepository(repositoryConfig) {

    /**
     * Obtiene un banner utilizando el id y el tipo
     */
    suspend fun getBanner(id: String, type: String): BannerDto {
        // The no-cache header value tells caches not to serve a stored banner without revalidating
        // it.
        val response = msLayoutApi.getBanner(
            cacheControl = "no-cache",
            id = id,
            country = type,
            apiClientOrMasterSubscriptionKey = subscriptionKey()
        )

        // isSuccessful: respuesta correcta; body(): cuerpo de la respuesta
        if (!response.isSuccessful) throw HttpException(response)
        // A successful response with a null body still throws HttpException.
        return response.body() ?: throw HttpException(response)
    }
}
