package com.melmetix.engagementsdk.chat

import com.google.android.gms.internal.ads.d9_2
import com.melmetix.network.NetworkResult
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.isoDateTimeFormat
import com.melmetix.utils.log
import gq.e_2
import gq.k_2
import gq.n_2
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Emitting true fetches the current room's message count from startTimestamp until now; emitting
 * false reports "Chat Session not Idle" through the callback.
 */
internal class MessageCountCollector(
    private val session: ChatSession,
    private val callback: (Byte?, String) -> Unit,
    private val scope: CoroutineScope,
    private val startTimestamp: Long
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            this.session.safeCallBack(callback) {
                // Without an active chat room no request is made; the exception ends the block.
                val room = session.currentChatRoomFlow.value
                    ?: throw MelmeTixException("No Active Chat Room")
                val url = room.chatroomMessagesCountUrl
                // Count window: from the start timestamp until now, both in UTC
                val start = n_2.A(e_2.p(startTimestamp), k_2.n("UTC")).isoDateTimeFormat()
                val end = n_2.A(e_2.p(Calendar.getInstance().timeInMillis), k_2.n("UTC"))
                    .isoDateTimeFormat()
                val result = session.networkApiClient.get(
                    url,
                    it.first.accessToken,
                    d9_2.q(
                        Pair("since", start),
                        Pair("until", end)
                    )
                )
                log(NetworkResult::class.java, LogLevel.Debug) { result }

                withContext(Dispatchers.Default) {
                    when (result) {
                        is NetworkResult.Success -> {
                            val res = result.response
                            // A null response is reported as an error, not as a zero count.
                            res?.toByte() ?: throw MelmeTixException("Network Issue")
                        }
                        is NetworkResult.Error -> {
                            val errMsg = result.message
                            val code = result.code
                            // Missing parts get placeholders: code 404 with no message gives "404
                            // Network Issue", and no code gives "- <message>".
                            throw MelmeTixException("${code ?: "-"} ${errMsg ?: "Network Issue"}")
                        }
                        is NetworkResult.Failure -> {
                            val message = result.message
                            throw MelmeTixException(message ?: "Network Issue")
                        }
                    }
                }
            }
        } else {
            log(CoroutineScope::class.java, LogLevel.Error) { "Chat Session not Idle" }
            // The callback gets a null count and runs on the session's UI scope.
            session.uiScope.launch {
                callback.invoke(null, "Chat Session not Idle")
            }
        }
    }
}
