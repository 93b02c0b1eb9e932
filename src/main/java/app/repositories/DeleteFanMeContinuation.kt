/*
 * Sends a delete request for a fan through dspApi, passing fanId as the access-token header, and
 * returns the parsed FanMeUserDto; a failed status or a missing body raises HttpException.
 */
package app.repositories

import com.weldaria.maker.repositories.remote.dto.profile.fanme.FanMeUserDto
import retrofit2.HttpException

suspend fun ProfileRepository.deleteFanMe(fanId: String): FanMeUserDto {
        /**
         * Calling delete fan
         */
        val response = dspApi.deleteFanMe(xTenantAppKey(), headerAccessToken = fanId)

        /**
         * Return a result of response
         */
        if (response.isSuccessful) {
            return response.body() ?: throw HttpException(response)
        } else {
            throw HttpException(response)
        }
    }
