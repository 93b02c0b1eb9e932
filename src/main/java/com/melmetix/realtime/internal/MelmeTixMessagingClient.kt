/*
 * Polls an HTTP chat-room events endpoint on a fixed interval and turns each returned event into a
 * RealTimeClientMessage, shared with all collectors of messageClientFlow. Each pass of the loop
 * reads the current room id from the chatRoomId StateFlow. It then either builds a fresh query or
 * follows the server's next-page URL, parses the body on Dispatchers.Default, and emits one
 * message per result. Paging state lives in two instance fields, so it survives the loop being
 * restarted after an error. Polling runs only while messageClientFlow has subscribers, and the
 * subscription-control overrides have empty bodies.
 */
package com.melmetix.realtime.internal

import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.network.NetworkApiClient
import com.melmetix.network.NetworkResult
import com.melmetix.realtime.RealTimeClientMessage
import com.melmetix.realtime.RealTimeMessagingClient
import com.melmetix.serialization.getGson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.isoDateTimeFormat
import com.melmetix.utils.log
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.withContext

internal class MelmeTixMessagingClient(
    private val melmeTixMessagingClientParam: MelmeTixMessagingClientParam,
    private val networkApiClient: NetworkApiClient,
    private val chatRoomId: StateFlow<String?>,
    scope: CoroutineScope
) : RealTimeMessagingClient {
    /**
     * Null means the next poll starts a fresh query from the room id and [nextSince] (the current
     * time at first); otherwise it holds the server's next-page URL, used as returned.
     */
    private var nextEventUrl: String? = null

    /** Time of the request that returned the last page; the next fresh query starts from it. */
    private var nextSince: ZonedDateTime? = null

    // Polls the chat room events endpoint and emits every received event until the channel closes
    override val messageClientFlow: Flow<RealTimeClientMessage> = channelFlow {
        log(ProducerScope::class.java, LogLevel.Debug) {
            "melmetix messsaing run ,looping:${melmeTixMessagingClientParam.apiPollingInterval}"
        }
        while (true) {
            // Checked once per pass, so after the last collector cancels, the loop ends at the
            // start of its next pass instead of issuing another request.
            if (isClosedForSend) {
                log(ProducerScope::class.java, LogLevel.Debug) { "melmetix messsaing stops" }
                return@channelFlow
            }
            // With no room id, only an error is logged, and the delay below still runs, so the
            // room id is checked again every interval.
            chatRoomId.value?.let { chatRoomId ->
                val filters = mutableListOf<Pair<String, String>>()
                // Query parameters are added only for a fresh query; a next-page URL is sent with
                // an empty filter list.
                if (nextEventUrl == null) {
                    filters.add("chat_room_id" to chatRoomId)

                    // "since" is the time of the request that returned the last page, or the
                    // current UTC time on the first query.
                    filters.add(
                        "since" to isoDateTimeFormat(
                            nextSince ?: ZonedDateTime.ofInstant(
                                Instant.ofEpochMilli(Calendar.getInstance().timeInMillis),
                                ZoneId.of("UTC")
                            )
                        )
                    )

                }
                // Captured before the request is sent, so the next fresh window starts no later
                // than the moment this request went out.
                val pollTime = ZonedDateTime.ofInstant(
                    Instant.ofEpochMilli(Calendar.getInstance().timeInMillis),
                    ZoneId.of("UTC")
                )
                val networkResult = networkApiClient.get(
                    nextEventUrl ?: melmeTixMessagingClientParam.chatRoomEventsUrl,
                    queryParams = filters
                )
                log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $networkResult" }
                // Every failure branch here throws a MelmeTixException, which ends this run of the
                // channelFlow and is handled by retryWhen below.
                val result: PaginationResponse<JsonObject> = withContext(Dispatchers.Default) {
                    log(CoroutineScope::class.java, LogLevel.Debug) {
                        "processResultWitCustomException : $this , network Result: $networkResult"
                    }
                    when (networkResult) {
                        is NetworkResult.Success -> {
                            try {
                                val data = networkResult.data
                                // An empty body is parsed as an empty JSON object rather than
                                // being handed to Gson as an empty string.
                                getGson().fromJson<PaginationResponse<JsonObject>>(
                                    if (data.isEmpty()) "{}" else data,
                                    object : TypeToken<PaginationResponse<JsonObject>>() {}.type
                                )
                            } catch (e: NullPointerException) {
                                throw ChatComposeHelpers.toMelmeTixException(e, e)
                            } catch (e: JsonParseException) {
                                throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
                            }
                        }
                        is NetworkResult.Error -> when (networkResult) {
                            is NetworkResult.Error.HttpError -> throw MelmeTixException(
                                networkResult.errorBody ?: "Some Error has Occurred"
                            )
                            is NetworkResult.Error.NetworkError -> throw MelmeTixException(networkResult.exception)
                            is NetworkResult.Error.UnknownError -> throw MelmeTixException(networkResult.exception)
                        }
                        else -> throw MelmeTixException("Unknown Error has occurred")
                    }
                }
                nextEventUrl = result.next
                // nextSince only advances on the last page. For example, if page 1 returns a next
                // URL, that URL is fetched on the next pass. When a later page returns next =
                // null, the fresh query after it uses the pollTime of that final request.
                if (result.next == null) nextSince = pollTime
                result.results.map {
                    // Throws if "payload" is absent or not an object; polling restarts after the interval.
                    val payload = it["payload"] as JsonObject
                    // A missing "message_event" makes this read throw, which restarts polling the
                    // same way as a bad payload.
                    val event = payload["message_event"].asString
                    // Defaults to 0 when "pubnub_timetoken" is absent or JSON null, so
                    // {"pubnub_timetoken": null} yields a timetoken of 0.
                    var timetoken = 0L
                    payload["pubnub_timetoken"]?.let { t ->
                        if (t != JsonNull.INSTANCE) {
                            timetoken = t.asLong
                        }
                    }

                    // The category is read from the outer result object, not from payload.
                    RealTimeClientMessage(
                        event,
                        payload,
                        timetoken,

                        it["category"].asString,
                        ""
                    )
                }.forEach {
                    // send suspends while the channel buffer is full, which holds back the next
                    // poll until collectors catch up.
                    send(it)
                }
            } ?: log(ProducerScope::class.java, LogLevel.Error) {
                "Trying to fetch events but no active chatRoom found"
            }
            // The delay is in seconds, and it is counted from the end of a pass: an interval of 3
            // waits 3000 ms after the events are sent, so the real period is 3 s plus the request
            // time.
            delay(melmeTixMessagingClientParam.apiPollingInterval * 1000L)
        }
    }.retryWhen { cause, _ ->
        // An exception from a request, parse or payload read is printed and polling restarts
        // after the polling interval.
        cause.printStackTrace()
        delay(melmeTixMessagingClientParam.apiPollingInterval * 1000L)
        // Returning true retries without limit. The channelFlow is collected again from the top,
        // and nextEventUrl and nextSince are kept, so polling resumes from the same cursor.
        true
    }.catch {
        // Exceptions that reach here are only printed. shareIn with WhileSubscribed and no replay
        // polls only while collected, and late subscribers get no earlier events.
        it.printStackTrace()
    }.shareIn(scope, SharingStarted.WhileSubscribed(), 0)

    /**
     * An empty flow that completes immediately, so collectors of message actions receive nothing.
     */
    override val messageActionFlow: Flow<RealTimeClientMessage> = flowOf<RealTimeClientMessage>()

    /**
     * These overrides have empty bodies; what is polled depends only on chatRoomId and on whether
     * messageClientFlow is being collected.
     */
    override fun subscribe(channels: List<String>) {

    }

    override fun unsubscribe(channels: List<String>) {

    }

    override fun unsubscribeAll() {

    }

    override fun destroy() {

    }

    override fun start() {

    }

    override fun stop() {

    }

    override suspend fun removeMessageAction(channel: String, messageTimeToken: Long, pubnubActionToken: Long) {

    }
}
