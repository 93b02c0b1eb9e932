/*
 * Requests a token user for the user id under the tenant app key and, only when the response
 * succeeds with a body, saves those tokens through the repository and returns them; otherwise
 * raises ApiException.
 */
package app.repositories

import app.network.ApiException
import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto
import com.weldaria.maker.repositories.remote.dto.profile.request.TokenUserRequestDto

class GetTokenUserContinuation(
	private val repository: ProfileRepository,
	private val userId: String) {

	@Throws(ApiException::class)
	suspend fun invoke(): TokenUserDto {
		val response = repository.dspApi.getTokenUser(repository.xTenantAppKey(), TokenUserRequestDto(userId))
		val body = response.body()
		if (response.isSuccessful() && body != null) {
			val successBody = body as TokenUserDto
			repository.saveTokens(tokenUser = successBody)
			return successBody
		}
		throw ApiException(response)
	}
}
