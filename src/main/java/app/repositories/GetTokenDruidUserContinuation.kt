/*
 * Requests a token user for the stored user id under the tenant app key, saves the returned tokens
 * through the repository before returning them, and raises ApiException on an unsuccessful
 * response or empty body.
 */
package app.repositories

import app.network.ApiException
import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto
import com.weldaria.maker.repositories.remote.dto.profile.request.TokenUserRequestDto

class GetTokenDruidUserContinuation(
	private val repository: ProfileRepository,
	private val userId: String) {

	@Throws(ApiException::class)
	suspend fun invoke(): TokenUserDto {
		val response = repository.dspApi.getTokenDruidUser(repository.xTenantAppKey(), TokenUserRequestDto(userId))
		val body = response.body()
		if (!response.isSuccessful() || body == null) throw ApiException(response)
		val tokenUser = body as TokenUserDto
		repository.saveTokens(tokenUser = tokenUser)
		return body as TokenUserDto
	}
}
