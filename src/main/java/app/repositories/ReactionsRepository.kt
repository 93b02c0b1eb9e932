/*
 * Posts and reads news reactions through the content API, adding subscriptionKey() to every call.
 * postReaction picks the user endpoint or the anonymous endpoint depending on whether userId is
 * null, and ignores whatever the call returns. The three getters return the response body, or
 * throw HttpException when the response is unsuccessful or the body is null.
 */
package app.repositories

import base.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.reactions.ReactionsAnswerDto
import com.weldaria.maker.repositories.remote.dto.reactions.UserReactionDto
import com.weldaria.maker.repositories.remote.dto.reactions.UserReactionPostDto
import config.RepositoryConfig
import retrofit2.HttpException

class ReactionsRepository(
    config: RepositoryConfig,
    private val contentApi: MsContentApi
): BaseRepository(config) {

    suspend fun postReaction(newsId: String, userId: String?, dto: UserReactionPostDto) {
        // A non-null userId is sent as the authorization header. A null userId goes to the
        // endpoint that takes no authorization header.
        if (userId != null) {
            contentApi.postUserNewsReaction(
                headerAuthorization = userId,
                id = newsId,
                paramQuerySubscriptionKey = subscriptionKey(),
                body = dto
            )
        } else {
            contentApi.postNewsReaction(
                id = newsId,
                paramQuerySubscriptionKey = subscriptionKey(),
                body = dto
            )
        }
    }

    suspend fun getReactions(newsId: String): ReactionsAnswerDto {
        val response = contentApi.getNewsReactions(newsId, subscriptionKey())
        // isSuccessful: respuesta correcta; body(): cuerpo de la respuesta
        if (!response.isSuccessful) throw HttpException(response)
        // Throws HttpException when isSuccessful is false, and also when it is true but the body is null.
        return response.body() ?: throw HttpException(response)
    }

    /**
     * Arguments are positional: newsId first, then userId, then the key.
     */
    suspend fun getUserNewsReactions(newsId: String, userId: String): UserReactionDto {
        val response = contentApi.getUserNewsReactions(newsId, userId, subscriptionKey())
        if (!response.isSuccessful) throw HttpException(response)
        return response.body() ?: throw HttpException(response)
    }

    suspend fun getLoggedUserNewsReactions(newsId: String, userId: String?): UserReactionDto {
        // The argument order here is userId before newsId, the reverse of getUserNewsReactions.
        // orEmpty() turns a null userId into an empty string, so the request is still made instead
        // of failing on null.
        val response = contentApi.getLoggedUserNewsReactions(userId.orEmpty(), newsId, subscriptionKey())
        if (!response.isSuccessful) throw HttpException(response)
        return response.body() ?: throw HttpException(response)
    }
}
