/*
 * Fetches the sponsor list for an optional source using BaseRepository's subscription key. A
 * failed call or a missing body throws HttpException.
 */
package app.repositories

import base.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import com.weldaria.maker.repositories.remote.dto.sponsors.SponsorsListDto
import config.RepositoryConfig
import exceptions.EmptyClassificationException
import retrofit2.HttpException

class SponsorsRepository(
    config: RepositoryConfig,
    val api: MsMiscellaneousApi
) : BaseRepository(config) {

    suspend fun fetchSponsors(source: String?): List<SponsorsListDto> {
        val response = api.getSponsors(
            "no-cache",
            source,
            subscriptionKey()
        )

        if (response.isSuccessful()) {
            response.body()?.let {
                // A successful but empty list is treated as an error and thrown as
                // EmptyClassificationException instead of being returned.
                if (it.isEmpty()) {
                    throw EmptyClassificationException("Sponsors is empty")
                }
                return it
            }
        }
        throw HttpException(response)
    }
}
