/*
 * Signs the user out on the sports-alliance api with a bearer token; success returns nothing, and
 * a failure raises an exception carrying the error body's Message field.
 */
package app.repositories

import org.json.JSONObject
import retrofit2.HttpException

suspend fun SportsAllianceRepository.singleSignOut(
        token: String,
        userId: String
    ) {
        val response = api.singleSignOut(
            authorization = "bearer $token",
            tenant = xTenantAppKey(),
            userId = userId
        )

        try {
            if (response.isSuccessful) {
                response.body()?.let {
                    if (!response.isSuccessful) throw HttpException(response)
                }
            } else {
                val errorMessage = response.errorBody()?.string() ?: ""
                throw Exception(
                    if (errorMessage.isNotEmpty()) {
                        JSONObject(errorMessage).getString("Message")
                    } else {
                        ""
                    }
                )
            }
        } catch (e: Exception) {
            // Every exception is rewrapped as a plain Exception whose message is e.toString(), so
            // callers lose the original type and the message gains the class name.
            throw Exception(e.toString())
        }
    }
