/*
 * Converts a NetworkResult into a ProgramModel and logs the scope and result at Debug level first.
 * A success body is parsed by Gson through a TypeToken subclass. Error variants and parse failures
 * are turned into thrown exceptions.
 */
package com.melmetix.engagementsdk.widget.services.network

import com.google.gson.JsonParseException
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.engagementsdk.core.data.models.ProgramModel
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.getGson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

/**
 * Parses a successful result into a ProgramModel; every other result throws MelmeTixException.
 */
internal fun CoroutineScope.toProgramModel(networkResult: NetworkResult): ProgramModel {
    // This runs ahead of the when, so failing results are logged as well as successful ones.
    log(
        CoroutineScope::class.java,
        LogLevel.Debug,
        WidgetDataClientImplGetProgramData1InvokeSuspendInlinedProcessResult2Logger(
            this,
            networkResult
        )
    )
    // Only Success returns a value. A null errorBody on HttpError falls back to a fixed message,
    // and else covers results that are neither Success nor Error.
    return when (networkResult) {
        is NetworkResult.Success ->
            try {
                // Gson returns null for an empty string, so swapping in "{}" makes it build a
                // ProgramModel.
                val data = networkResult.data
                // An empty body is parsed as an empty JSON object
                getGson().fromJson<ProgramModel>(
                    if (data.isEmpty()) "{}" else data,
                    WidgetDataClientImplGetProgramData1InvokeSuspendInlinedProcessResult2TypeToken().type
                )
            } catch (e: NullPointerException) {
                // A NullPointerException raised while parsing is translated by ChatComposeHelpers
                // and passed in both argument positions.
                throw ChatComposeHelpers.toMelmeTixException(e, e)
            } catch (e: JsonParseException) {
                // JsonSyntaxException is a subclass and lands here too; any other exception thrown
                // by Gson passes through unmapped.
                throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
            }
        is NetworkResult.Error -> when (networkResult) {
            is NetworkResult.Error.HttpError ->
                throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
            is NetworkResult.Error.NetworkError ->
                throw MelmeTixException(networkResult.exception)
            is NetworkResult.Error.UnknownError ->
                throw MelmeTixException(networkResult.exception)
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
