/*
 * Turns a NetworkResult into a PaginationResponse<BlockedInfo>, or ends by throwing a
 * MelmeTixException. The function first logs the raw result at debug level, then branches on its
 * subtype. A Success body is parsed by the shared gson instance, using the generic type held by
 * BlockedProfileListResultType. Each error subtype becomes an exception built from its body or its
 * exception. Gson failures go to one of two mappers, depending on whether a NullPointerException
 * or a JsonParseException was thrown.
 */
package com.melmetix.common.clients

import com.google.gson.JsonParseException
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.common.model.BlockedInfo
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

// Parses a successful result (an empty body counts as "{}"), otherwise throws a MelmeTixException.
internal suspend fun CoroutineScope.blockedProfileListResult(networkResult: NetworkResult): PaginationResponse<BlockedInfo> {
    // The message is handed over as a function object, so its text is built only if that object is
    // invoked.
    log(CoroutineScope::class.java, LogLevel.Debug, BlockedProfileListLogMessage(this, networkResult))
    return when (networkResult) {
        is NetworkResult.Success -> {
            try {
                // Gson returns null for an empty string; substituting "{}" makes it build an
                // object instead, with no fields set from JSON.
                val data = if (networkResult.data.isEmpty()) "{}" else networkResult.data
                // A new BlockedProfileListResultType is created on each call only to read its
                // parameterized type.
                gson.fromJson<PaginationResponse<BlockedInfo>>(
                    data,
                    BlockedProfileListResultType().type
                )
            } catch (exception: NullPointerException) {
                // A NullPointerException while parsing is rethrown as a MelmeTixException built
                // from it.
                throw ChatComposeHelpers.toMelmeTixException(exception, exception)
            } catch (exception: JsonParseException) {
                // JsonSyntaxException extends JsonParseException, so malformed JSON is mapped here
                // as well.
                throw ChatSerializationExceptionMapper.toMelmeTixException(exception, exception)
            }
        }
        is NetworkResult.Error -> {
            // An HttpError with a null errorBody falls back to a fixed message; the other two
            // subtypes pass their exception to MelmeTixException.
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
            // Reached by any NetworkResult that is neither a Success nor an Error.
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
