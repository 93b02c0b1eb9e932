/*
 * Checks that a presence watcher hears another user join a channel and that a here-now query then
 * lists that user. Each call to client builds a presence client from the shared config and a
 * profile for the given user id, on its own Default-dispatcher scope, so "u1" and "u2" act as
 * separate users. Latches carry each asynchronous callback back to the test thread, and await on a
 * latch orders the test's reads after the callback's writes.
 */
package com.melmetix

import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.mobile.presence.MelmeTixPresenceClient
import com.melmetix.mobile.presence.models.JoinEvent
import com.melmetix.mobile.presence.models.PresenceEvent
import com.melmetix.utils.Once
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
class PresenceClientTest {
    /**
     * Built lazily and shared by both clients, so the watcher and the joining user use the same
     * client id and key.
     */
    private val config = Once { SdkConfiguration(clientId = "c1", pubNubKey = "sub-presence-test", profileUrl = "") }

    /**
     * The access token is derived from the user id, so "u2" gets "t-u2".
     */
    private fun client(userId: String) = MelmeTixPresenceClient.getInstance(
        config, Once { MelmeTixProfile(id = userId, accessToken = "t-$userId") }, CoroutineScope(Dispatchers.Default)
    )

    @Test
    fun aJoinReachesTheWatchersAndHereNowListsTheUser() {
        val watcher = client("u1")
        val joined = CountDownLatch(1)
        val events = mutableListOf<PresenceEvent>()
        // Every event is recorded before the latch is released, so the list holds at least the one
        // event the latch waited for.
        watcher.subscribeForPresence(setOf("match1")) { events += it; joined.countDown() }
        // The pause lets the watcher's subscription start before the join is sent.
        Thread.sleep(300)
        client("u2").joinChannels(setOf("match1"))
        assertTrue(joined.await(5, TimeUnit.SECONDS))
        // single fails if the list has no event or more than one at this moment, so this also
        // checks that no extra events arrived.
        assertEquals(JoinEvent("u2", "match1", emptyMap()), events.single())

        val here = CountDownLatch(1)
        var users: Map<String, List<String>>? = null
        // The second callback argument is ignored; only the channel-to-users map is kept.
        watcher.hereNow(setOf("match1")) { result, _ -> users = result; here.countDown() }
        assertTrue(here.await(5, TimeUnit.SECONDS))
        // Only "u2" joined through joinChannels, so "match1" is expected to list just that user.
        assertEquals(mapOf("match1" to listOf("u2")), users)
    }
}
