/*
 * Sends a new RalriVel record, built from the constructor values, to the settings API with an
 * authorization token and the subscription key. A failed response raises a plain Exception
 * carrying the server's message, and a successful response without a body raises ApiException.
 */
package app.repositories

import app.network.ApiException
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelGeneralResponseDto
import org.json.JSONObject

class NewRalriVelContinuation(
	private val repository: ProfileRepository,
	private val number: String,
	private val type: String,
	private val holderName: String,
	private val code: String,
	private val hasRawToken: Boolean,
	private val token: String) {

	private val BEARER_TAG by lazy { "Bearer " }

	@Throws(ApiException::class)
	suspend fun invoke(): RalriVelGeneralResponseDto {
		// The first field is null, so the request carries no identifier and the server assigns
		// one.
		val ralriVelRequest = RalriVelDto(null, number, type, holderName, code)
		// Raw tokens are sent unchanged, others get the Bearer prefix
		val response = repository.settingsApi.newRalriVel(
			if (!hasRawToken) BEARER_TAG + token else token, repository.subscriptionKey(), ralriVelRequest)
		val body = response.body()
		if (!response.isSuccessful()) {
			val errorMessage = response.errorBody()?.string() ?: ""
			// The error body must be JSON with a "message" field, or JSONObject throws; an empty
			// error body gives an Exception with an empty message.
			val message = if (errorMessage.isNotEmpty()) {
				val errorObj = JSONObject(errorMessage)
				errorObj.getString("message")
			} else ""
			throw Exception(message)
		} else if (body == null) {
			throw ApiException(response)

		}
		return body as RalriVelGeneralResponseDto
	}
}
