package app.repositories

import retrofit2.HttpException

suspend fun ProfileRepository.deleteRalriVel(
        useBearer: Boolean,
        token: String,
        ralriVelId: String
    ): Any {
        /**
         * @param  Bearer   true = simple method call. false = add Bearer to token
         */
        val bearer = if(useBearer.not()) "Bearer $token" else token
        /**
         * Calling delete digital pass
         */
        val response =
            settingsApi.deleteRalriVel(
                authorization = bearer,
                id = ralriVelId,
                subscriptionKey = subscriptionKey(),
            )
        /**
         * Return a result of response
         */
        if (response.isSuccessful) {
            // An empty successful body throws HttpException too, so toErrorResult maps it by
            // status code.
            return response.body() ?: throw HttpException(response)
        } else {
            throw HttpException(response)
        }
    }
