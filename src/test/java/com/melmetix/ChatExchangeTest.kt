/*
 * Runs a chat exchange between users made by standInUser, each joined to one room through its own
 * session, with StandInBackend started inside the test and stopped after it. await turns every
 * callback call into a (value, error) pair. Messages arrive asynchronously, so until polls session
 * state for up to ten seconds before each check on what a session holds.
 */
package com.melmetix

import backend.StandInBackend
import com.melmetix.common.MelmeTixKotlin
import com.melmetix.engagementsdk.chat
import com.melmetix.engagementsdk.chat.MelmeTixChatSession
import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import com.melmetix.engagementsdk.createChatSession
import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage
import com.melmetix.utils.CoreEpochTime
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Two users in one room against the stand-ins; what one sends the other receives, a user joining later reads it in the history, and only the sender deletes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatExchangeTest {
    /**
     * Runs after every test, including a failed one, so StandInBackend is never left running.
     */
    @After
    fun stop() = StandInBackend.stop()

    private fun until(check: () -> Boolean) {
        // until gives up after 10 s.
        val end = System.currentTimeMillis() + 10_000
        // Re-checks every 20 ms and fails the test as soon as the deadline passes while check is
        // still false.
        while (!check()) { assertTrue(System.currentTimeMillis() < end); Thread.sleep(20) }
    }

    /** A session made by the SDK's createChatSession, joined to [room] through its connect. */
    private fun join(sdk: MelmeTixKotlin, room: ChatRoom): MelmeTixChatSession =
        sdk.createChatSession({ CoreEpochTime(System.currentTimeMillis()) }, mainDispatcher = Dispatchers.Default).also { session ->
            assertNull(await<Unit> { session.connectToChatRoom(room.id, it) }.second)
        }

    @Test
    fun aMessageSentReachesTheOtherUserAndOnlyItsSenderDeletesIt() {
        StandInBackend.start()
        val ana = standInUser()
        val ben = standInUser()
        // The room is created by ana; the sessions of ben and the latecomer join it by its id, and
        // the !! fails the test if no room comes back.
        val room = await<ChatRoom> { ana.chat().createUpdateChatRoom(null, "Match day", null, it) }.first!!
        val anaSession = join(ana, room)
        val benSession = join(ben, room)

        val sent = await<MelmeTixChatMessage> { anaSession.sendChatMessage("Forza Weldaria!", it) }.first!!
        // Delivery to ben is asynchronous, so the test waits for ben's list to hold the id of
        // ana's message.
        until { benSession.messages.any { it.id == sent.id } }
        val latecomer = join(standInUser(), room)
        // The latecomer's list must be exactly this one message, with no duplicate.
        until { latecomer.messages.map { it.message } == listOf("Forza Weldaria!") }

        // Ben did not send the message, so his delete must answer an error.
        assertNotNull(await<Any> { benSession.deleteMessage(sent.id!!, it) }.second)
        // Ben's refused delete leaves his list with the one message.
        assertEquals(1, benSession.messages.size)
        // Ana is the sender, so her delete answers a value.
        assertNotNull(await<Any> { anaSession.deleteMessage(sent.id!!, it) }.first)
        // The removal reaches ben's session asynchronously, so the test waits for his list to
        // empty.
        until { benSession.messages.isEmpty() }
    }
}
