/*
 * Fetches one RalriVelDto by pass id through the repository's settings API. It returns the body on
 * success and throws HttpException when the call fails or the body is empty.
 */
package app.repositories

import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelDto
import retrofit2.HttpException

internal class RalriVelByIdSuspend(
    private val repository: ProfileRepository,
    private val rawToken: Boolean,
    private val token: String,
    private val passId: String
) {
    suspend operator fun invoke(): RalriVelDto {
        // When rawToken is set, token is sent unchanged; otherwise the Bearer scheme is added, so
        // abc becomes "Bearer abc".
        val headerToken = if (rawToken) token else "Bearer $token"
        val response = repository.settingsApi.getRalriVelById(
            authorization = headerToken,
            id = passId,
            subscriptionKey = repository.subscriptionKey()
        )

        val content = response.body()

        return when {
            response.isSuccessful && content != null ->  content
            else -> throw HttpException(response)
        }
    }
}
