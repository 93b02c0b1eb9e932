/*
 * Tests ChatSession against StandInBackend, which @Before starts and @After stops for each test.
 * Helpers create rooms and sessions either for sdk, a lazily made user, or for another given user.
 * A publish helper pushes raw message-created events onto a room's chat channel through the
 * realtime client, so the tests can see how a session filters and stores them. The last test
 * instead builds its own MelmeTixKotlin on a FakeNetwork that answers only three URLs, and sets
 * the session's current room directly.
 */
package com.melmetix

import backend.StandInBackend
import com.google.gson.JsonParser
import com.melmetix.common.MelmeTixKotlin
import com.melmetix.common.model.BlockedInfo
import com.melmetix.common.profile
import com.melmetix.engagementsdk.MessageListener
import com.melmetix.engagementsdk.chat
import com.melmetix.engagementsdk.chat.ChatMessageReaction
import com.melmetix.engagementsdk.chat.ChatSession
import com.melmetix.engagementsdk.chat.MessageCountCollector
import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import com.melmetix.engagementsdk.chat.data.remote.PinMessageInfo
import com.melmetix.engagementsdk.createChatSession
import com.melmetix.engagementsdk.publicapis.ChatRoomAdd
import com.melmetix.engagementsdk.publicapis.ChatRoomDelegate
import com.melmetix.engagementsdk.publicapis.ChatRoomInvitation
import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.utils.CoreEpochTime
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.UserId
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatSessionTest {
    @Before
    fun start() {
        StandInBackend.start()
    }

    @After
    fun stop() = StandInBackend.stop()

    private val sdk by lazy { standInUser() }

    /**
     * Creates a room with the given title for this.sdk unless another user is passed; the !! fails
     * the test if no room comes back.
     */
    private fun room(title: String, sdk: MelmeTixKotlin = this.sdk) =
        await<ChatRoom> { sdk.chat().createUpdateChatRoom(null, title, null, it) }.first!!

    /**
     * The cast to ChatSession exposes members that the tests read or set directly:
     * blockedProfileIds, msgListener, _currentChatRoomFlow and isMessageModerated.
     */
    private fun session(sdk: MelmeTixKotlin = this.sdk) =
        sdk.createChatSession({ CoreEpochTime(System.currentTimeMillis()) }, mainDispatcher = Dispatchers.Default) as ChatSession

    private fun until(check: () -> Boolean) {
        // until gives up after 10 s.
        val end = System.currentTimeMillis() + 10_000
        // Polls every 20 ms and fails the test once the deadline passes while check is still
        // false.
        while (!check()) { assertTrue(System.currentTimeMillis() < end); Thread.sleep(20) }
    }

    /** Publishes a new message on the room's chat channel as the chat server does. */
    private fun publish(room: ChatRoom, id: String, sender: String, text: String) =
        PubNub(PNConfiguration(UserId("server")).apply { subscribeKey = runBlocking { sdk.sdkConfigurationOnce() }.pubNubKey!! }).publish(
            room.chatChannel!!,
            JsonParser.parseString("""{"event":"message-created","payload":{"id":"$id","sender_id":"$sender","message":"$text"}}""")
        ).async { _, _ -> }

    @Test
    fun aPublishedMessageReachesTheRoomListenerUnlessItsSenderIsBlocked() {
        val room = room("Match day")
        val session = session()
        // The id is added before connecting, so the block is in place before any event arrives.
        session.blockedProfileIds.add("troll")
        // Counts down on the first message heard; the blocked sender's message must never reach
        // the listener.
        val received = CountDownLatch(1)
        val texts = mutableListOf<String?>()
        // Only onNewMessage records anything; the other callbacks are left empty.
        session.msgListener = object : MessageListener {
            override fun onNewMessage(message: MelmeTixChatMessage) { texts += message.message; received.countDown() }
            override fun onDeleteMessage(messageId: String) {}
            override fun onPinMessage(message: PinMessageInfo) {}
            override fun onUnPinMessage(pinMessageId: String) {}
            override fun onErrorMessage(error: String, clientMessageId: String) {}
            override fun addMessageReaction(chatRoomId: String?, messageId: String?, reaction: ChatMessageReaction) {}
            override fun removeMessageReaction(chatRoomId: String?, messageId: String?, providerId: String?, userIdRemoved: String?) {}
        }
        assertNull(await<Unit> { session.connectToChatRoom(room.id, it) }.second)

        // The blocked sender's message goes out first; if it got through, texts would hold spam
        // before hello.
        publish(room, "m1", "troll", "spam")
        publish(room, "m2", "u2", "hello")

        // After the first delivery, both the listener's texts and the session's messages must hold
        // only the unblocked message.
        assertTrue(received.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("hello"), texts)
        assertEquals(listOf("m2"), session.messages.map { it.id })
    }

    @Test
    fun aRoomAskedForWhileAnotherLoadsReplacesIt() {
        val first = room("Match day")
        val second = room("Half time")
        val session = session()
        val firstAnswered = CountDownLatch(1)
        var firstError: String? = null
        // The first connect is not awaited; its callback only records the error it ends with.
        session.connectToChatRoom(first.id) { _, error -> firstError = error; firstAnswered.countDown() }
        // Asking for the second room while the first still loads must succeed for the second.
        assertNull(await<Unit> { session.connectToChatRoom(second.id, it) }.second)
        assertTrue(firstAnswered.await(5, TimeUnit.SECONDS))
        // The first request must end with exactly this error text once the second room replaces
        // it.
        assertEquals("Current Chat Room id not matched", firstError)
        // After both requests the current room is the second one.
        assertEquals(second.id, session.currentChatRoomFlow.value?.id)

        // One event goes to each room; until waits for the first message, and the pause gives a
        // late message from the first room time to arrive before the list must hold only the
        // second room's text.
        publish(first, "m1", "u2", "in the first room")
        publish(second, "m2", "u2", "in the second room")
        until { session.messages.isNotEmpty() }
        Thread.sleep(300)
        assertEquals(listOf("in the second room"), session.messages.map { it.message })
    }

    @Test
    fun withoutARealtimeKeyTheSessionPollsTheRoomsEvents() {
        // Both the writer and the reader come from standInUser with this same argument; the room
        // belongs to the writer.
        val writer = standInUser("weldaria-engagement-lite")
        val room = room("Match day", writer)
        val writing = session(writer)
        val reading = session(standInUser("weldaria-engagement-lite"))
        assertNull(await<Unit> { writing.connectToChatRoom(room.id, it) }.second)
        assertNull(await<Unit> { reading.connectToChatRoom(room.id, it) }.second)
        Thread.sleep(1_500) // the reader's first poll, a second at most after it joined, reads from then on

        val sent = await<MelmeTixChatMessage> { writing.sendChatMessage("Forza Weldaria!", it) }.first!!
        // The reader only gets the message through its own polling, so the test waits for its id
        // list to be exactly the sent id.
        until { reading.messages.map { it.id } == listOf(sent.id) }
        // Only the writer deletes; the reader's list must then become empty without joining again.
        assertNull(await<Any> { writing.deleteMessage(sent.id!!, it) }.second)
        until { reading.messages.isEmpty() }
    }

    @Test
    fun theChatRoomDelegateHearsTheBlocksOfTheSessionsProfile() {
        val room = room("Match day")
        val session = session()
        assertNull(await<Unit> { session.connectToChatRoom(room.id, it) }.second)
        val heard = LinkedBlockingQueue<String>()
        // Set on the chat client after connecting; only the two block callbacks record anything,
        // into a queue that the test polls with a timeout.
        sdk.chat().chatRoomDelegate = object : ChatRoomDelegate() {
            override fun onNewChatRoomAdded(chatRoomAdd: ChatRoomAdd) {}
            override fun onReceiveInvitation(invitation: ChatRoomInvitation) {}
            override fun onBlockProfile(blockedInfo: BlockedInfo) { heard += "block ${blockedInfo.blockedProfileID}" }
            override fun onUnBlockProfile(blockInfoId: String, blockProfileId: String) { heard += "unblock $blockProfileId" }
        }

        // blockProfile must reach onBlockProfile within 5 s with the blocked id, troll.
        val block = await<BlockedInfo> { sdk.profile().blockProfile("troll", it) }.first!!
        assertEquals("block troll", heard.poll(5, TimeUnit.SECONDS))
        // Unblocking goes by the id of the block, not of the profile, and the delegate must hear
        // troll being unblocked.
        assertNull(await<MelmeTixEmptyResponse> { sdk.profile().unBlockProfile(block.id, it) }.second)
        assertEquals("unblock troll", heard.poll(5, TimeUnit.SECONDS))
    }

    /** A session holds back whom its profile blocked before it started and follows the blocks heard while it runs; the blocked profile's own session is untouched. */
    @Test
    fun aSessionHoldsBackItsProfilesBlocksFromItsStartAndAsTheyAreHeard() {
        val room = room("Match day")
        val ben = standInUser()
        val bens = session(ben)
        // Ana is the profile of sdk, the user who blocks; ben is the profile being blocked.
        val anaId = sdk.profileId()
        val benId = ben.profileId()
        // Built locally and never sent; it only serves as input to isMessageModerated.
        val fromBen = MelmeTixChatMessage("hi", "m1", senderId = benId)
        // Ana blocks ben before the later session exists.
        val block = await<BlockedInfo> { sdk.profile().blockProfile(benId, it) }.first!!
        // Created after the block, so it must take in the block when it starts.
        val later = session()
        assertNull(await<Unit> { later.connectToChatRoom(room.id, it) }.second)
        assertNull(await<Unit> { bens.connectToChatRoom(room.id, it) }.second)
        // Waits until the later session counts ben's message as moderated for ana.
        until { later.isMessageModerated(fromBen, anaId) }
        // Ben's m1 and carl's m2 are published in that order; only m2 may reach later's list.
        publish(room, "m1", benId, "hi")
        publish(room, "m2", "carl", "hello")
        until { later.messages.isNotEmpty() }
        assertEquals(listOf("m2"), later.messages.map { it.id })

        assertNull(await<MelmeTixEmptyResponse> { sdk.profile().unBlockProfile(block.id, it) }.second)
        // After the unblock, the same session must stop moderating ben without being rebuilt.
        until { !later.isMessageModerated(fromBen, anaId) }
        // Blocks ben again; only the effect is checked, not the answer.
        await<BlockedInfo> { sdk.profile().blockProfile(benId, it) }
        until { later.isMessageModerated(fromBen, anaId) }
        // The pause gives a block that spread wrongly time to show; ben's own session must still
        // not moderate his message.
        Thread.sleep(300)
        assertFalse(bens.isMessageModerated(fromBen, benId))
    }

    /** The count of a room's messages in a window reaches the callback, also above 127. */
    @Test
    fun aRoomsMessageCountReachesTheCallback() {
        val api = "http://sdk.test"
        val scope = CoroutineScope(Dispatchers.Default)
        // The token delegate holds t1, and the FakeNetwork answers three URLs: the application
        // configuration, a profile whose block URLs are empty, and the room's count URL with the
        // body 200. Any other GET answers 404.
        val sdk = MelmeTixKotlin("c1", StoredToken().apply { storeAccessToken("t1") }, FakeNetwork({ url ->
            when (url) {
                "$api/api/v1/applications/c1/" -> """{"client_id":"c1","profile_url":"$api/profile/"}"""
                "$api/profile/" -> """{"id":"p1","access_token":"t1","block_profile_url":"","block_profile_list_template":"","blocked_profile_ids_url":""}"""
                "$api/rooms/r1/count/" -> "200"
                else -> null
            }
        }), api, scope, scope)
        val session = session(sdk)
        // Sets the current room directly through the flow instead of connecting, which gives the
        // collector a room that has a count URL.
        session._currentChatRoomFlow.value = ChatRoom("r1", chatroomMessagesCountUrl = "$api/rooms/r1/count/")
        // emit(true) runs one collection inside runBlocking, so the callback has answered before
        // await returns; the pair must be 200 with no error.
        assertEquals(200 to null, await<Int> { runBlocking { MessageCountCollector(session, it, scope, 0L).emit(true) } })
    }
}
