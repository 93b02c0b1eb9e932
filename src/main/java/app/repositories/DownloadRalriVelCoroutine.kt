/*
 * Fetches one item by ralriVelId through the profile repository's settings API as a single suspend
 * call and returns the decoded body. The authorization header is built from the token, and the
 * repository supplies the subscription key. A successful response with no body raises
 * HttpException. A failed response raises a plain Exception carrying the "message" field of the
 * JSON error body, or an empty message when there is no error body.
 */
package app.repositories

import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelDownloadResponseDto
import org.json.JSONObject
import retrofit2.HttpException

internal class DownloadRalriVelCoroutine(
    private val profileRepository: ProfileRepository,
    private val hasBearerPrefix: Boolean,
    private val token: String,
    private val ralriVelId: String,
) {
    suspend operator fun invoke(): RalriVelDownloadResponseDto {
        val response = profileRepository.settingsApi.downloadRalriVel(
            authorization = if (hasBearerPrefix) {
                token
            } else {
                "Bearer $token"
            },
            id = ralriVelId,
            subscriptionKey = profileRepository.subscriptionKey(),
        )
        if (response.isSuccessful) {
            val body = response.body()
            if (response.isSuccessful && body != null) {
                return body
            } else {
                throw HttpException(response)
            }
        } else {
            val json = response.errorBody()?.string().orEmpty()
            var message = ""
            if (json.isNotEmpty()) {
                // A non-JSON error body, or one without "message", makes org.json throw
                // JSONException here instead of the Exception below.
                val jsonObject = JSONObject(json)
                message = jsonObject.getString("message")
            }
            throw Exception(message)
        }
    }
}
