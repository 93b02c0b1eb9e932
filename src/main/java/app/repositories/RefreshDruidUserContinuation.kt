/*
 * Exchanges a refresh token for new tokens at the Druid refresh endpoint, stores them through
 * saveTokens, then returns them. Any non-success status or empty body throws HttpException before
 * anything is saved.
 */
package app.repositories

import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto
import com.weldaria.maker.repositories.remote.dto.profile.request.RefreshTokenUserRequestDto
import retrofit2.HttpException

class RefreshDruidUserContinuation(
    private val refreshToken: String,
    private val profileRepository: ProfileRepository,
) {
    suspend operator fun invoke(): TokenUserDto {
        val response = profileRepository.dspApi.getRefreshTokenDruid(
            headerTenantApp = profileRepository.xTenantAppKey(),
            requestBody = RefreshTokenUserRequestDto(refreshToken)
        )

        val tokenUser = response.body()

        if (response.isSuccessful && tokenUser != null) {
            // The tokens are saved before returning, so they are already stored when invoke
            // completes.
            profileRepository.saveTokens(tokenUser)
            return tokenUser
        } else {
            throw HttpException(response)
        }
    }
}
