/*
 * Turns a quest-rewards network result into a page of QuestReward items, or throws. invoke is an
 * extension on CoroutineScope, so it can only be called with a scope as receiver. The string form
 * of that scope is logged together with the result. A success body is decoded by Gson through a
 * TypeToken, which keeps the generic argument that erasure would otherwise drop. Each failure case
 * ends in a thrown exception.
 */
package com.melmetix.gamification

import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.engagementsdk.gamification.QuestReward
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope

 internal class InternalMelmeTixQuestClientGetQuestRewardsProcessResultWithCustomException
    (private val networkResult: NetworkResult , 
) {
        suspend fun CoroutineScope.invoke(): PaginationResponse<QuestReward> {
        log(CoroutineScope::class.java, LogLevel.Debug) {
            "processResultWitCustomException : $this , network Result: $networkResult"
        }
        // Every failure surfaces as MelmeTixException. An HTTP error with no body falls back to a
        // fixed message.
        return when (networkResult) {
            is NetworkResult.Success -> try {
                // An empty body is decoded as "{}". The caller then gets a PaginationResponse with
                // default fields instead of null.
                gson.fromJson<PaginationResponse<QuestReward>>(
                    networkResult.data.ifEmpty { "{}" },
                    object : TypeToken<PaginationResponse<QuestReward>>() {}.type
                )
            } catch (e: NullPointerException) {
                // Decoding failures are mapped by exception type. NullPointerException and
                // JsonParseException use different mappers, and each is passed the caught
                // exception twice.
                throw ChatComposeHelpers.toMelmeTixException(e, e)
            } catch (serializerError: JsonParseException) {
                throw (ChatSerializationExceptionMapper.toMelmeTixException(serializerError, serializerError))
            }

            is NetworkResult.Error.HttpError -> throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
            is NetworkResult.Error.NetworkError -> throw MelmeTixException(networkResult.exception)
            is NetworkResult.Error.UnknownError -> throw MelmeTixException(networkResult.exception)
            else -> throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
