package com.melmetix

import com.google.gson.JsonParser
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.MessageListener
import com.melmetix.engagementsdk.chat.ChatMessageReaction
import com.melmetix.engagementsdk.chat.ChatSession
import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import com.melmetix.engagementsdk.chat.data.remote.PinMessageInfo
import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage
import com.melmetix.realtime.RealTimeMessagingClient
import com.melmetix.realtime.RealTimeMessagingClientConfig
import com.melmetix.utils.Once
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.UserId
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatSessionTest {
    private val room = ChatRoom(id = "r1", channels = ChatRoom.Channels(chat = mapOf("pubnub" to "r1-chat")))

    @Test
    fun aPublishedMessageReachesTheRoomListenerUnlessItsSenderIsBlocked() {
        val session = ChatSession(
            Once { SdkConfiguration(clientId = "c1", pubNubKey = "sub-chat-test", profileUrl = "") },
            Once { MelmeTixProfile(id = "u1", accessToken = "t1") },
            networkClient = FakeNetwork({ null }),
            mainDispatcher = Dispatchers.Default
        )
        session.blockedProfileIds.add("troll")
        val received = CountDownLatch(1)
        val texts = mutableListOf<String?>()
        session.msgListener = object : MessageListener {
            override fun onNewMessage(message: MelmeTixChatMessage) { texts += message.message; received.countDown() }
            override fun onDeleteMessage(messageId: String) {}
            override fun onPinMessage(message: PinMessageInfo) {}
            override fun onUnPinMessage(pinMessageId: String) {}
            override fun onErrorMessage(error: String, clientMessageId: String) {}
            override fun addMessageReaction(chatRoomId: String?, messageId: String?, reaction: ChatMessageReaction) {}
            override fun removeMessageReaction(chatRoomId: String?, messageId: String?, providerId: String?, userIdRemoved: String?) {}
        }
        val config = RealTimeMessagingClientConfig("sub-chat-test", "t1", "u1", pubnubHeartbeatInterval = 0, pubnubPresenceTimeout = 0)
        session.connect(RealTimeMessagingClient.getInstance(config, CoroutineScope(Dispatchers.Default)), room)
        Thread.sleep(500)

        val server = PubNub(PNConfiguration(UserId("server")).apply { subscribeKey = "sub-chat-test" })
        fun publish(id: String, sender: String, text: String) = server.publish(
            "r1-chat",
            JsonParser.parseString("""{"event":"message-created","payload":{"id":"$id","sender_id":"$sender","message":"$text"}}""")
        ).async { _, _ -> }
        publish("m1", "troll", "spam")
        publish("m2", "u2", "hello")

        assertTrue(received.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("hello"), texts)
        assertEquals(listOf("m2"), session.messages.map { it.id })
    }
}
