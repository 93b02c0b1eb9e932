package app.repositories

import com.weldaria.maker.repositories.remote.dto.profile.request.FanMeRequestDto
import retrofit2.HttpException

/**
 * Actualiza los datos del fan en la API
 */
class PatchFanMeCoroutine(
    private val repository: ProfileRepository,
    private val nickname: String,
    private val city: String?,
    private val country: String?,
    private val favoriteTeam: String?,
    private val userId: String,
    private val publicProfile: Boolean
) {

    /**
     * Returns the response body, which is never null; the declared type is Any.
     */
    suspend operator fun invoke(): Any {
        val res =
            repository.dspApi.patchFanMe(
                repository.xTenantAppKey(),
                userId,
                FanMeRequestDto(
                    nickname,
                    city,
                    country,
                    favoriteTeam,
                    publicProfile
                )
            )

        // A successful status with a null body still counts as a failure and throws HttpException.
        return if (res.isSuccessful && res.body() != null) {
            res.body()!!
        } else {
            throw HttpException(res)
        }
    }
}
