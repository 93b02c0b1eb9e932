/*
 * Deletes an account by nickname through the repository's API, sending the token as a bearer
 * header along with the tenant app key. An unsuccessful response becomes an exception.
 */
package app.repositories

import org.json.JSONObject
import retrofit2.HttpException

class DeleteAccountJob(private val repository: SportsAllianceRepository,
                       private val authToken: String,
                       private val nickname: String) {
    suspend fun execute() {
        val response = repository.api.deleteAccount(
            "bearer $authToken",
            repository.xTenantAppKey(),
            nickname
        )
        try {
            if (!response.isSuccessful()) {
                val errorMessage: String
                val errorMessageFailure = response.errorBody()?.string() ?: ""

                // A non-empty error body is parsed as JSON, and its "Message" field becomes the
                // exception text.
                if (errorMessageFailure.isNotEmpty()) {
                    errorMessage = JSONObject(errorMessageFailure).getString("Message")
                } else {
                    errorMessage = ""
                }

                throw Exception(errorMessage)
            }
            response.body()?.let {
                if (!response.isSuccessful()) {
                    throw HttpException(response)
                }
            }
        } catch (t: Exception) {
            // Every exception, including JSON parse errors, is rethrown as a plain Exception
            // carrying the original's toString().
            throw Exception(t.toString())
        }
    }
}
