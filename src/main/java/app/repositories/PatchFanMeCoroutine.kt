/*
 * Sends a partial update of the fan's profile, covering language, name, surname and third-party
 * data consent, with the tenant app key and the caller's token. It returns the response body, or
 * throws HttpException when the call fails or the body is null.
 */
package app.repositories

import com.weldaria.maker.repositories.remote.dto.profile.request.FanMeRequestDto
import retrofit2.HttpException

/**
 * Actualiza los datos del fan en la API
 */
class PatchFanMeCoroutine(
    private val repository: ProfileRepository,
    private val language: String?,
    private val firstName: String?,
    private val lastName: String?,
    private val token: String,
    private val noSendDataToThirds: Boolean?
) {

    /**
     * The body comes back typed as Any, so callers must know its concrete type to use it.
     */
    suspend operator fun invoke(): Any {
        // Country is always sent as null, while the other fields pass through exactly as given,
        // nulls included.
        val res =
            repository.dspApi.patchFanMe(
                repository.xTenantAppKey(),
                token,
                FanMeRequestDto(
                    country = null,
                    language = language,
                    name = firstName,
                    surname = lastName,
                    noSendDataToThirds = noSendDataToThirds
                )
            )

        return if (res.isSuccessful && res.body() != null) {
            res.body()!!
        } else {
            throw HttpException(res)
        }
    }
}
