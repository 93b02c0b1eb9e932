/*
 * Fetches one user from the remote API with a bearer token and the repository's tenant key, saves
 * the converted result in the account store, and returns the response body. A failed response or a
 * null body is raised as HttpException, and in either case nothing is stored.
 */
package app.repositories

import com.google.android.gms.internal.ads.h_2
import com.weldaria.maker.repositories.remote.dto.sportsalliance.UserResponseSportsAllianceDto
import kotlinx.coroutines.runBlocking
import retrofit2.HttpException

class GetSportsAllianceUserAction(
    private val repository: SportsAllianceRepository,
    private val accessToken: String,
    private val userId: String,
) {
    suspend operator fun invoke(): UserResponseSportsAllianceDto {
        val response = repository.api.getUser(
            authorization = "bearer $accessToken",
            tenant = repository.xTenantAppKey(),
            userId = userId,
        )
        return if (response.isSuccessful) {
            val resBody = response.body()
            if (resBody != null) {
                // Stores the user locally as a fan entity
                runBlocking {
                    // A non-null fetchAll result is taken to mean an account is already stored, so
                    // that record is updated instead of a second one being inserted.
                    if (repository.accountStore.fetchAll() != null) {
                        repository.accountStore.update(h_2.p(resBody))
                    } else {
                        repository.accountStore.insert(h_2.p(resBody))
                    }
                }
                return resBody
            } else {
                throw HttpException(response)
            }
        } else {
            throw HttpException(response)
        }
    }
}
