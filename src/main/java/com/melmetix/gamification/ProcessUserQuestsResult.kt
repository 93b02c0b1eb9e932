/*
 * Parses the result of a user-quests request into a page of UserQuest items, and throws
 * MelmeTixException otherwise. Gson reads the success body against a PaginationResponse<UserQuest>
 * TypeToken, and parse errors are mapped by exception type. HTTP, network, unknown and unmatched
 * results each become a thrown MelmeTixException.
 */
package com.melmetix.gamification

import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.engagementsdk.gamification.UserQuest
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import com.google.gson.JsonParseException

/**
 * Parses a successful result into a page of user quests; every error outcome is thrown as
 * MelmeTixException instead of returned.
 */
internal suspend fun CoroutineScope.processUserQuestsResult(networkResult: NetworkResult): PaginationResponse<UserQuest> {
    log(CoroutineScope::class.java, LogLevel.Debug) { "processResultWitCustomException : $this , network Result: $networkResult" }
    return when (networkResult) {
        is NetworkResult.Success -> {
            try {
                // An empty body becomes "{}" so Gson returns an empty page rather than null. The
                // anonymous TypeToken subclass keeps the UserQuest argument past erasure, so items
                // are built as UserQuest objects rather than generic maps.
                return gson.fromJson(
                    networkResult.data.ifEmpty { "{}" },
                    object : TypeToken<PaginationResponse<UserQuest>>() {}.type
                )
            } catch (npe: NullPointerException) {
                // Parse failures are mapped into MelmeTixException, passing the caught exception
                // as both arguments.
                throw (ChatComposeHelpers.toMelmeTixException(npe, npe))
            } catch (cce: JsonParseException) {
                // Malformed JSON raises Gson's JsonSyntaxException, a JsonParseException subtype,
                // and is mapped here.
                throw ChatSerializationExceptionMapper.toMelmeTixException(cce, cce)
            }
        }

        is NetworkResult.Error ->
            when (networkResult) {
                is NetworkResult.Error.HttpError -> {
                    throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                }

                is NetworkResult.Error.NetworkError -> {
                    // The original exception is passed on inside MelmeTixException.
                    throw MelmeTixException(networkResult.exception)
                }

                is NetworkResult.Error.UnknownError -> {
                    throw MelmeTixException(networkResult.exception)
                }

            }

        else -> {
            // Any result that is neither Success nor Error ends here with a generic message.
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
