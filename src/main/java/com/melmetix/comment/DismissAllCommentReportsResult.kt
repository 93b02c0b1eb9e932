/*
 * Turns the network result of a dismiss-all-reports call into a DismissAllReports value or throws
 * MelmeTixException. On the Default dispatcher it parses a successful body with Gson and routes
 * parse failures through two exception mappers. Each error variant becomes a MelmeTixException, so
 * callers only ever receive a parsed value or a thrown exception.
 */
package com.melmetix.comment

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.comment.models.DismissAllReports
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun processDismissAllCommentReportsResult(networkResult: NetworkResult): DismissAllReports =
    withContext(Dispatchers.Default) {
        log(CoroutineScope::class.java, LogLevel.Debug) { "processResultWitCustomException : $this , network Result: $networkResult" }
        when (networkResult) {
            is NetworkResult.Success -> {
                try {
                    // An empty body is swapped for "{}" so Gson builds an object with default
                    // fields rather than returning null. The anonymous TypeToken subclass carries
                    // the full target type.
                    gson.fromJson<DismissAllReports>(
                        networkResult.data.ifEmpty { "{}" }, object :
                            TypeToken<DismissAllReports>() {}.type
                    )
                } catch (e: NullPointerException) {
                    throw ChatComposeHelpers.toMelmeTixException(e, e)
                } catch (e: JsonParseException) {
                    throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
                }
            }
            is NetworkResult.Error -> {
                when (networkResult) {
                    is NetworkResult.Error.HttpError -> {
                        // A null error body falls back to the fixed generic message.
                        throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                    }
                    is NetworkResult.Error.NetworkError -> {
                        throw MelmeTixException(networkResult.exception)
                    }
                    is NetworkResult.Error.UnknownError -> {
                        throw MelmeTixException(networkResult.exception)
                    }
                }
            }
            else -> {
                // Results that are neither Success nor Error end here with a fixed message.
                throw MelmeTixException("Unknown Error has occurred")
            }
        }
    }
