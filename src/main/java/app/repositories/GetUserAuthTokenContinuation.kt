/*
 * Requests a user auth token from the sports-alliance api with the given form fields, stores the
 * returned tokens and returns them; failures become exceptions.
 */
package app.repositories

import com.google.android.gms.internal.ads.u00
import com.weldaria.maker.repositories.remote.dto.sportsalliance.UserAuthTokenResponseSportsAllianceDto
import org.json.JSONObject
import retrofit2.HttpException

suspend fun SportsAllianceRepository.getUserAuthToken(params: Map<String, Any>): UserAuthTokenResponseSportsAllianceDto {
        // Basic authorization is built from the tenant key and secret joined by a colon, passed
        // through u00.i.
        val response = api.getUserAuthToken(
            authorization = "basic " + u00.i("${config.tenantKeySportsAlliance}:${config.tenantSecretSportsAlliance}"),
            tenant = xTenantAppKey(),
            origin = config.clubUrlEnvironmentSportsAlliance,
            fieldMap = params
        )
         if(response.isSuccessful){
            val body = response.body() ?: throw HttpException(response)

            storeAuthTokens(body)

            return body

        } else {
            val errorMessage = response.errorBody()?.string() ?: ""
            throw Exception(
                if(errorMessage.isNotEmpty()){
                    // The error body must be JSON with a Description field or JSONObject throws
                    // instead; an empty error body gives an exception with an empty message.
                    JSONObject(errorMessage).getString("Description")
                } else {""}
            )
        }
    }
