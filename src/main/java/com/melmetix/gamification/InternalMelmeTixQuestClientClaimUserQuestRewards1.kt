/*
 * Marks one user quest's rewards as claimed and returns the quest as the server sends it back. The
 * quest URL comes from the configured template. A PATCH with a JSON body setting rewards_status to
 * claimed is sent with the profile's access token, and the raw result is logged. Then, on the
 * default dispatcher, a success body is decoded into UserQuest and every other result is thrown.
 * The profile and configuration arrive together as one pair, so a caller must have both before
 * invoking.
 */
package com.melmetix.gamification

import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.gamification.UserQuest
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.serialization.toJsonString
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InternalMelmeTixQuestClientClaimUserQuestRewards1
    (private val userQuestID: String, 
    private val client: InternalMelmeTixQuestClient ,
    ) {
        // The pair supplies the access token that authorizes the request and the configuration
        // that holds the URL template.
        suspend fun invoke(pair: Pair<MelmeTixProfile, SdkConfiguration>
  ): UserQuest {
                 val (profile, config) = pair

        // Every "{user_quest_id}" placeholder is replaced with the id. A template without the
        // placeholder is used unchanged, so the PATCH would go to that fixed URL.
        val endPoint = config.userQuestDetailUrlTemplate.replace(
            "{user_quest_id}",
            userQuestID
        )

        // The request runs in the caller's coroutine context. Only the decoding below switches
        // dispatcher.
        val result: NetworkResult =
            client.networkApiClient.patch(
                endPoint,
                mapOf("rewards_status" to "claimed").toJsonString(),
                profile.accessToken
            )
        log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $result" }

        // Decoding and error mapping run on Dispatchers.Default, so parsing a large body does not
        // occupy the calling thread.
        return withContext(Dispatchers.Default) {
            log(CoroutineScope::class.java, LogLevel.Debug) {
                "processResultWitCustomException : $this , network Result: $result"
            }
            // Every non-success result is thrown as MelmeTixException. An HTTP error with a null
            // body gets a fixed message.
            when (result) {
                is NetworkResult.Success -> try {
                    // An empty body is decoded as "{}". The caller then gets a UserQuest whose
                    // unset fields hold defaults, rather than the null that Gson returns for empty
                    // input.
                    gson.fromJson<UserQuest>(
                        result.data.ifEmpty { "{}" },
                        object : TypeToken<UserQuest>() {}.type
                    )
                } catch (e: NullPointerException) {
                    // A NullPointerException raised while decoding goes to one mapper and a
                    // JsonParseException to another. Each mapper receives the same exception as
                    // both of its arguments.
                    throw ChatComposeHelpers.toMelmeTixException(e, e)
                } catch (serializerError: JsonParseException) {
                    throw (ChatSerializationExceptionMapper.toMelmeTixException(serializerError, serializerError))
                }

                is NetworkResult.Error.HttpError -> throw MelmeTixException(result.errorBody ?: "Some Error has Occurred")
                is NetworkResult.Error.NetworkError -> throw MelmeTixException(result.exception)
                is NetworkResult.Error.UnknownError -> throw MelmeTixException(result.exception)
                else -> throw MelmeTixException("Unknown Error has occurred")
            }
        }
    }
}
