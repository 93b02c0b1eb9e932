/*
 * Sends the privacy policy version held locally to the server for the current user. It reads the
 * auth, guest and fan records from local sources, builds a GuestEditDto carrying only the major
 * and minor version, and picks the endpoint by user type. It returns the response body or throws
 * ApiException.
 */
package app.repositories

import app.entity.AuthInfoEntity
import app.network.ApiException
import com.weldaria.maker.repositories.remote.dto.profile.guest.GuestEditDto

internal suspend fun PrivacyPolicyRepository.updatePrivacyPolicyCoroutine(): Any? {
    val authInfoEntity: AuthInfoEntity? = authLocalDataSource.fetchAll()
    val guestEntity = guestLocalDataSource.fetchCount()
    // Without a fan record there is no user type to route on, so nothing is sent and null is
    // returned.
    val fanEntity = fanLocalDataSource.fetchAll() ?: return null
    // Lowercased so a stored type such as "Prospects" still matches the check below.
    val userType = fanEntity.userType.lowercase()

    // With no auth record the request is still sent, with an empty token.
    val authToken = authInfoEntity?.authToken ?: ""
    val dspToken = xTenantAppKey()

    val majorVersion: Int? = guestEntity?.majorVersionPrivacyPolicy
    val minorVersion: Int? = guestEntity?.minorVersionPrivacyPolicy
    // Every other field stays null, and both versions are null too when no guest record exists.
    val guestEditDto = GuestEditDto(null, null, null, null, majorVersion, minorVersion, null)

    // Prospects use their own endpoint; fans and every other user type share the guest one
    val response = if(userType == "prospects"){
        msDspApi.updateProspectShowPrivacyPolicy(
            headerAuthorization = "Bearer $authToken",
            headerTenantApp = dspToken,
            id = fanEntity.prospectId,
            guestRequestBody = guestEditDto
        )
    } else{
        // This path passes the raw token in the access-token header instead of a Bearer
        // authorization header.
        msDspApi.updatePrivacyPolicy(
            headerTenantApp = dspToken,
            headerAccessToken = authToken,
            guestRequestBody = guestEditDto
        )
    }


    if (response.isSuccessful) {
        response.body()?.let {
            return it
        }
    }
    throw ApiException(response)
}
