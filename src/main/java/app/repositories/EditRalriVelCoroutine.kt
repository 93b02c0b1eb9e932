/*
 * Sends edited name and document fields for one item through the settings API and reports success
 * as true. The item is addressed by ralriVelId, and the header is built from the token the same
 * way the download call builds it. A failed response raises a plain Exception with the error
 * body's "message" field, or an empty message when that body is empty.
 */
package app.repositories

import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelDto
import org.json.JSONObject

internal class EditRalriVelCoroutine(
    private val firstName: String,
    private val lastName: String,
    private val documentType: String,
    private val documentNumber: String,
    private val profileRepository: ProfileRepository,
    private val hasBearerPrefix: Boolean,
    private val token: String,
    private val ralriVelId: String,
) {
    suspend operator fun invoke(): Boolean {
        // The body carries no id; the pass is addressed only through ralriVelId.
        val body = RalriVelDto(
            id = null,
            firstName = firstName,
            lastName = lastName,
            documentType = documentType,
            documentNumber = documentNumber,
        )

        val response = profileRepository.settingsApi.editRalriVel(
            authorization = if (hasBearerPrefix) {
                token
            } else {
                "Bearer $token"
            },
            id = ralriVelId,
            subscriptionKey = profileRepository.subscriptionKey(),
            ralriVel = body,
        )
        if (response.isSuccessful) {
            // Only reached on success, so this always returns true; failure never yields false but
            // throws below.
            return response.isSuccessful
        } else {
            val json = response.errorBody()?.string().orEmpty()
            var message = ""
            if (json.isNotEmpty()) {
                // Malformed JSON or a missing "message" key surfaces as JSONException from
                // org.json rather than the plain Exception.
                val jsonObject = JSONObject(json)
                message = jsonObject.getString("message")
            }
            throw Exception(message)
        }
    }
}
