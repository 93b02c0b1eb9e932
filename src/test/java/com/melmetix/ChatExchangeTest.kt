package com.melmetix

import backend.StandInBackend
import com.melmetix.common.AccessTokenDelegate
import com.melmetix.common.MelmeTixKotlin
import com.melmetix.common.profile
import com.melmetix.engagementsdk.chat.ChatSession
import com.melmetix.engagementsdk.chat.MelmeTixChatClient
import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage
import com.melmetix.realtime.RealTimeMessagingClient
import com.melmetix.realtime.RealTimeMessagingClientConfig
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 77: two users in one room against the stand-ins; what one sends the other receives and reads in the history, and only the sender deletes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatExchangeTest {
    @After
    fun stop() = StandInBackend.stop()

    private fun <T> await(call: ((T?, String?) -> Unit) -> Unit): Pair<T?, String?> {
        val done = CountDownLatch(1)
        var result: Pair<T?, String?> = null to null
        call { value, error -> result = value to error; done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return result
    }

    private fun until(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) { assertTrue(System.currentTimeMillis() < end); Thread.sleep(20) }
    }

    private fun user(): MelmeTixKotlin {
        val scope = CoroutineScope(Dispatchers.Default)
        var token: String? = null
        return MelmeTixKotlin("weldaria-engagement", object : AccessTokenDelegate {
            override fun getAccessToken() = token
            override fun storeAccessToken(accessToken: String?) { token = accessToken }
        }, sdkScope = scope, uiScope = scope)
    }

    private fun join(sdk: MelmeTixKotlin, room: ChatRoom): ChatSession {
        val session = ChatSession(sdk.sdkConfigurationOnce, sdk.profile().currentProfileOnce,
            networkClient = sdk.networkClient, mainDispatcher = Dispatchers.Default)
        val (profile, config) = runBlocking { sdk.profile().currentProfileOnce() to sdk.sdkConfigurationOnce() }
        val realtime = RealTimeMessagingClientConfig(config.pubNubKey!!, profile.accessToken, profile.id,
            pubnubHeartbeatInterval = 0, pubnubPresenceTimeout = 0)
        session.connect(RealTimeMessagingClient.getInstance(realtime, CoroutineScope(Dispatchers.Default)), room)
        return session
    }

    @Test
    fun aMessageSentReachesTheOtherUserAndOnlyItsSenderDeletesIt() {
        StandInBackend.start()
        val ana = user()
        val ben = user()
        val chat = MelmeTixChatClient.getInstance(ana.sdkConfigurationOnce, ana.uiScope, ana.sdkScope, ana.networkClient, ana.profile().currentProfileOnce)
        val room = await<ChatRoom> { chat.createUpdateChatRoom(null, "Match day", null, it) }.first!!
        val anaSession = join(ana, room)
        val benSession = join(ben, room)
        Thread.sleep(300)

        val sent = await<MelmeTixChatMessage> { anaSession.sendChatMessage("Forza Weldaria!", it) }.first!!
        until { benSession.messages.any { it.id == sent.id } }
        assertEquals(listOf("Forza Weldaria!"), await<List<MelmeTixChatMessage>> { benSession.loadNextHistory(it) }.first!!.map { it.message })

        assertNotNull(await<Any> { benSession.deleteMessage(sent.id!!, it) }.second)
        assertEquals(1, benSession.messages.size)
        assertNotNull(await<Any> { anaSession.deleteMessage(sent.id!!, it) }.first)
        until { benSession.messages.isEmpty() }
    }
}
