/*
 * Tests ChatViewModel against StandInBackend. The first test shows that blocking a sender removes
 * that sender's messages and filters out their later ones. The second test shows that history
 * loaded by a new session reaches the view model. Sessions run their main-dispatcher work on
 * Default, so no looper is pumped. Asynchronous effects are awaited by polling with a 10 s limit.
 */
package com.melmetix.engagementsdk.chat

import backend.StandInBackend
import com.melmetix.await
import com.melmetix.common.profile
import com.melmetix.engagementsdk.chat
import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import com.melmetix.engagementsdk.createChatSession
import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage
import com.melmetix.standInUser
import com.melmetix.utils.CoreEpochTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A profile blocked from the chat view leaves the displayed messages, and its later ones are not shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatViewModelBlockTest {
    @After
    fun stop() = StandInBackend.stop()

    @Test
    fun aBlockedSendersMessagesLeaveTheChat() {
        StandInBackend.start()
        val sdk = standInUser()
        // The session reads time from the wall clock. Passing Default as the main dispatcher lets
        // it run without a looper, and the cast gives access to ChatSession members.
        val session = sdk.createChatSession({ CoreEpochTime(System.currentTimeMillis()) }, mainDispatcher = Dispatchers.Default) as ChatSession
        val viewModel = ChatViewModel(session, sdk.profile())
        // Reading the profile once also creates it for this user.
        val me = runBlocking { viewModel.currentProfileOnce().id }

        viewModel.displayChatMessages(listOf(MelmeTixChatMessage("Hi", "m1", senderId = me), MelmeTixChatMessage("Boo", "m2", senderId = "rival")), me)
        // isFromMe follows from comparing each sender id with me.
        assertEquals(listOf(true, false), viewModel.chatMessages.value.map { it.isFromMe })
        viewModel.blockProfile("rival")
        val end = System.currentTimeMillis() + 10_000
        // Blocking is asynchronous, so the test waits until only one message is left and fails
        // after 10 s.
        while (viewModel.chatMessages.value.size > 1) { assertTrue(System.currentTimeMillis() < end); Thread.sleep(20) }
        // A later message from the blocked sender is dropped and is never added to the list.
        viewModel.displayChatMessage(MelmeTixChatMessage("Boo again", "m3", senderId = "rival"), me)
        assertEquals(listOf("m1"), viewModel.chatMessages.value.map { it.id })
    }

    @Test
    fun theLoadedHistoryIsShown() {
        StandInBackend.start()
        val sdk = standInUser()
        // A null id creates a new room titled "Match day".
        val room = await<ChatRoom> { sdk.chat().createUpdateChatRoom(null, "Match day", null, it) }.first!!
        // Each call opens a new session and connects it to the room before returning it.
        fun join() = (sdk.createChatSession({ CoreEpochTime(System.currentTimeMillis()) }, mainDispatcher = Dispatchers.Default) as ChatSession)
            .also { session -> await<Unit> { session.connectToChatRoom(room.id, it) } }
        await<MelmeTixChatMessage> { join().sendChatMessage("Forza Weldaria!", it) }
        // A second session on the same room loads the message the first session sent.
        val session = join()
        val end = System.currentTimeMillis() + 10_000
        // Waits for the session's own message list to fill, up to 10 s.
        while (session.messages.isEmpty()) { assertTrue(System.currentTimeMillis() < end); Thread.sleep(20) }
        val viewModel = ChatViewModel(session, sdk.profile())
        // The view model then loads that history into chatMessages.
        runBlocking { viewModel.onHistoryMessageLoad() }
        assertEquals(listOf("Forza Weldaria!"), viewModel.chatMessages.value.map { it.message })
    }
}
