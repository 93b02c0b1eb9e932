/*
 * Sends a fan's accepted and rejected consent ids to msDspApi in one PUT and returns the server's
 * message response, throwing HttpException on failure.
 */
package app.repositories

import com.weldaria.maker.repositories.remote.dto.profile.request.ConsentsFanMeRequestDto
import com.weldaria.maker.repositories.remote.dto.profile.GeneralMessageResponseDto
import retrofit2.HttpException

suspend fun ConsentsRepository.putProspectConsents(
        acceptedIds: List<String>,
        rejectedIds: List<String>,
        token: String,
        fanId: String
    ): GeneralMessageResponseDto {
        // Accepted ids go to consents and rejected ids to noConsents; empty lists are sent as they
        // are.
        val body = ConsentsFanMeRequestDto(
            consents = acceptedIds,
            noConsents = rejectedIds
        )
        val response = msDspApi.putProspectConsents(
            headerAuthorization = "Bearer $token",
            headerTenantApp = xTenantAppKey(),
            id = fanId,
            requestBody = body
        )

        if (response.isSuccessful) {
            return response.body() ?: throw HttpException(response)
        } else {
            throw HttpException(response)
        }
    }
