/*
 * Writes a fan's consent choices to the server: the granted and revoked lists go into one request
 * with the tenant app key and access token. The response body is returned, or ApiException is
 * thrown on failure or a null body.
 */
package app.repositories

import com.weldaria.maker.repositories.remote.dto.profile.GeneralMessageResponseDto
import app.network.ApiException
import com.weldaria.maker.repositories.remote.dto.profile.request.ConsentsFanMeRequestDto

internal suspend fun ConsentsRepository.putFanMeConsentsCoroutine(
    grantedConsents: List<String>,
    revokedConsents: List<String>,
    accessToken: String
): GeneralMessageResponseDto {
    val requestDto = ConsentsFanMeRequestDto(
        consents = grantedConsents,
        noConsents = revokedConsents
    )

    val response = msDspApi.putFanMeConsents(
        xTenantAppKey(),
        accessToken,
        requestDto
    )

    if (response.isSuccessful) {
        response.body()?.let {
            return it
        }
    }

    throw ApiException(response)
}
