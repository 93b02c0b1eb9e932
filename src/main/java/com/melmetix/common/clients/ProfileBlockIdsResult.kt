/*
 * Turns a NetworkResult into a PaginationResponse<String>, or ends by throwing a
 * MelmeTixException. The function logs the incoming result at debug level and then branches on its
 * subtype. A Success body is parsed by the shared gson instance, using the type held by
 * ProfileBlockIdsResultType. The Error subtypes and any other result each become a thrown
 * exception. Gson failures reach different mappers by exception class.
 */
package com.melmetix.common.clients

import com.google.gson.JsonParseException
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

// Parses a successful result (an empty body counts as "{}"), otherwise throws a MelmeTixException.
internal suspend fun CoroutineScope.profileBlockIdsResult(networkResult: NetworkResult): PaginationResponse<String> {
    // The log text is produced lazily by the message object, only when something invokes it.
    log(CoroutineScope::class.java, LogLevel.Debug, ProfileBlockIdsLogMessage(this, networkResult))
    return when (networkResult) {
        is NetworkResult.Success -> {
            try {
                // Gson returns null for an empty string; "{}" makes it build an object with no
                // fields set.
                val data = if (networkResult.data.isEmpty()) "{}" else networkResult.data
                // The TypeToken subclass is instantiated per call just to obtain
                // PaginationResponse<String> with its type argument intact.
                gson.fromJson<PaginationResponse<String>>(
                    data,
                    ProfileBlockIdsResultType().type
                )
            } catch (exception: NullPointerException) {
                // A NullPointerException while parsing becomes a MelmeTixException built from it.
                throw ChatComposeHelpers.toMelmeTixException(exception, exception)
            } catch (exception: JsonParseException) {
                // Malformed JSON raises JsonSyntaxException, a JsonParseException subclass, so it
                // is mapped here.
                throw ChatSerializationExceptionMapper.toMelmeTixException(exception, exception)
            }
        }
        is NetworkResult.Error -> {
            // A null errorBody on HttpError falls back to a fixed message; the other subtypes pass
            // their exception through.
            when (networkResult) {
                is NetworkResult.Error.HttpError ->
                    throw MelmeTixException(
                        networkResult.errorBody ?: "Some Error has Occurred"
                    )
                is NetworkResult.Error.NetworkError ->
                    throw MelmeTixException(networkResult.exception)
                is NetworkResult.Error.UnknownError ->
                    throw MelmeTixException(networkResult.exception)
            }
        }
        else -> {
            // Covers any NetworkResult that is neither a Success nor an Error.
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
