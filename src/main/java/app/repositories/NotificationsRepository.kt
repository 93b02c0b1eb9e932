/*
 * Exposes the notification endpoints of the injected api as suspend calls. Each method gets a key
 * from subscriptionKey() and sends it with "no-cache" to one endpoint. It throws ApiException with
 * the response when the status fails or the body is null; otherwise the methods that return data
 * yield the body. No state is kept beyond config and api, so calls need no order.
 */
package app.repositories

import base.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsSettingsApi
import com.weldaria.maker.repositories.remote.dto.notifications.NotificationsDto
import com.weldaria.maker.repositories.remote.dto.notifications.PostNotificationsDto
import config.RepositoryConfig
import app.network.ApiException
import retrofit2.Response
import java.util.Locale

class NotificationsRepository constructor(
    config: RepositoryConfig,
    val api: MsSettingsApi
) : BaseRepository(config) {

    /**
     * Null ids are sent as empty strings rather than rejected, and success needs both a successful
     * status and a non-null body.
     */
    suspend fun postAssociateGuestFan(userId: String?, guestFanId: String?) {
        val token: String = subscriptionKey()

        val response: Response<Unit> = api.postUserAssociateGuestFan(
            "no-cache",
            userId ?: "",
            guestFanId ?: "",
            token
        )

        if (!response.isSuccessful || response.body() == null) {
            throw ApiException(response)
        }
    }

    suspend fun getNotificationsForUser(
        userId: String,
        userType: String
    ): Map<String, Boolean> {

        val token: String = subscriptionKey()

        // The API expects the user type before the user id
        val response: Response<Map<String, Boolean>> = api.getNotificationsForUser(
            "no-cache",
            userType,
            userId,
            token
        )

        // A successful status with a null body still throws, so callers get either the full map or
        // an exception.
        if (response.isSuccessful) {
            return response.body() ?: throw ApiException(response)
        }

        throw ApiException(response)
    }


    suspend fun getNotifications(): List<NotificationsDto> {
        val token: String = subscriptionKey()

        val response: Response<List<NotificationsDto>> = api.getNotifications(
            "no-cache",
            token
        )

        if (response.isSuccessful) {
            return response.body() ?: throw ApiException(response)
        }

        throw ApiException(response)
    }

    suspend fun postNotifications(
        channel: String?,
        notificationsRequestType: String?,
        flags: Map<String, Boolean>
    ): Map<String, Boolean> {
        val token: String = subscriptionKey()

        // The payload adds the default locale's language code, such as "en" for an English locale,
        // to the channel, request type and flags; the method returns the server's map from the
        // reply.
        val payload: PostNotificationsDto =
            PostNotificationsDto(
                channel,
                notificationsRequestType,
                Locale.getDefault().language,
                flags
            )

        val response: Response<Map<String, Boolean>> = api.postNotifications(
            "no-cache",
            token,
            payload
        )

        if (response.isSuccessful) {
            return response.body() ?: throw ApiException(response)
        }

        throw ApiException(response)
    }

    /**
     * Sends enabled as its own argument; like postAssociateGuestFan, it throws unless the status
     * is successful and a body is present.
     */
    suspend fun putNotificationsEnabled(userId: String, type: String, enabled: Boolean) {
        val token: String = subscriptionKey()
        // The API expects the type before the user id
        val response: Response<Unit> = api.putNotificationsEnabled(
            "no-cache",
            type,
            userId,
            enabled,
            token
        )

        if (!response.isSuccessful || response.body() == null) {
            throw ApiException(response)
        }
    }
}
