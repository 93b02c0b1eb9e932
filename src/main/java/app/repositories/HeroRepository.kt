/*
 * Fetches the hero configuration from the staging API, sending a no-cache value and the
 * subscription key. Any unsuccessful response or missing body raises ApiException, and a hero data
 * list that is present but empty raises EmptyClassificationException.
 */
package app.repositories

import base.BaseRepository
import app.network.ApiException
import com.weldaria.maker.repositories.remote.api.MsStagingApi
import com.weldaria.maker.repositories.remote.dto.hero.HeroConfigDto
import config.RepositoryConfig
import exceptions.EmptyClassificationException

class HeroRepository(config: RepositoryConfig, private val stagingApi: MsStagingApi) : BaseRepository(config) {

    private val noCache by lazy { "no-cache" }

    @Throws(ApiException::class, EmptyClassificationException::class)
    suspend fun getHeroConfig(): HeroConfigDto {
        val response = stagingApi.getHero(noCache, subscriptionKey())
        val body = response.body()
        if (!response.isSuccessful() || body == null) throw ApiException(response)
        val successBody = body as HeroConfigDto
        // A null data list passes through unchecked, so only an existing list with zero entries is
        // rejected.
        successBody.data?.let { if (it.isEmpty()) throw EmptyClassificationException("Hero is empty") }
        return response.body() as HeroConfigDto
    }
}
