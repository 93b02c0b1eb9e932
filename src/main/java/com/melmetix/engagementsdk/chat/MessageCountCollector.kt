/*
 * Counts the chat messages posted in the current room since a start time and reports the result
 * through a callback that takes a count and an error text. Each boolean collected gates the work:
 * true runs a GET on the room's count URL with a UTC time window, and false reports an error
 * instead.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.network.NetworkResult
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.isoDateTimeFormat
import com.melmetix.utils.log
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class MessageCountCollector(
    private val session: ChatSession,
    private val callback: (Int?, String?) -> Unit,
    private val scope: CoroutineScope,
    private val startTimestamp: Long
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            this.session.safeCallBack(callback) {
                // The room is read at the moment of the call; if no room is set, the block throws
                // before any request is made.
                val room = session.currentChatRoomFlow.value
                    ?: throw MelmeTixException("No Active Chat Room")
                val url = room.chatroomMessagesCountUrl
                // Count window: from the start timestamp until now, both in UTC
                val start = isoDateTimeFormat(ZonedDateTime.ofInstant(Instant.ofEpochMilli(startTimestamp), ZoneId.of("UTC")))
                val end = isoDateTimeFormat(
                    ZonedDateTime.ofInstant(Instant.ofEpochMilli(Calendar.getInstance().timeInMillis), ZoneId.of("UTC"))
                )
                // The access token comes from the first element of the block's argument, and since
                // and until are sent as name-value pairs.
                val result = session.networkApiClient.get(
                    url,
                    it.first.accessToken,
                    listOf(
                        Pair("since", start),
                        Pair("until", end)
                    )
                )
                log(NetworkResult::class.java, LogLevel.Debug) { result }

                // Every error variant becomes a MelmeTixException thrown out of the block, so a
                // failure and a count leave by different paths.
                withContext(Dispatchers.Default) {
                    when (result) {
                        is NetworkResult.Success -> result.data.toInt()
                        is NetworkResult.Error.HttpError -> {
                            // A missing body gets a placeholder: code 404 with no body gives "404
                            // Network Issue".
                            throw MelmeTixException("${result.code} ${result.errorBody ?: "Network Issue"}")
                        }
                        is NetworkResult.Error.NetworkError ->
                            throw MelmeTixException(result.exception.message ?: "Network Issue")
                        is NetworkResult.Error.UnknownError ->
                            throw MelmeTixException(result.exception.message ?: "Network Issue")
                    }
                }
            }
        } else {
            log(CoroutineScope::class.java, LogLevel.Error) { "Chat Session not Idle" }
            // The error reaches the callback through a coroutine launched on the UI scope, so emit
            // returns without waiting for the callback to run.
            session.uiScope.launch {
                callback.invoke(null, "Chat Session not Idle")
            }
        }
    }
}
