/*
 * Fetches splash data for an optional source using BaseRepository's subscription key. It returns
 * the body only when the call succeeds and has one, and otherwise throws HttpException.
 */
package app.repositories

import base.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import com.weldaria.maker.repositories.remote.dto.splash.SplashDto
import config.RepositoryConfig
import retrofit2.HttpException

class SplashRepository(
    config: RepositoryConfig,
    val api: MsMiscellaneousApi,
) : BaseRepository(config) {

    suspend fun fetchSplash(source: String?): SplashDto {
        val response = api.getSplash(
            "no-cache",
            source,
            subscriptionKey()
        )

        if (response.isSuccessful()) {
            response.body()?.let {
                return it
            }
        }

        throw HttpException(response)
    }
}
