/*
 * Covers reaction spaces and the reaction sessions opened on them, with all calls going to
 * StandInBackend through the same user. A local await turns each callback into a return value or
 * an AssertionError carrying the error text. The first test creates a space, finds it by target
 * group, reads its pack and then empties its pack list. The second test adds, reads, counts and
 * removes one reaction, and it gathers every delegate notification in one FIFO queue so that their
 * order can be checked.
 */
package com.melmetix

import backend.StandInBackend
import com.melmetix.common.profile
import com.melmetix.engagementsdk.chat.chatreaction.ReactionPack
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination.FIRST
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination.NEXT
import com.melmetix.engagementsdk.createReactionSession
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.engagementsdk.reaction.MelmeTixReactionClient
import com.melmetix.engagementsdk.reaction.ReactionSpaceDelegate
import com.melmetix.engagementsdk.reaction.UserReactionDelegate
import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.engagementsdk.reaction.models.TargetUserReactionCount
import com.melmetix.engagementsdk.reaction.models.UserReaction
import com.melmetix.engagementsdk.reaction.models.UserReactionCount
import com.melmetix.reaction.CreateReactionSpaceRequest
import com.melmetix.reaction.GetReactionSpaceRequest
import com.melmetix.reaction.UpdateReactionSpaceRequest
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A reaction space offers the packs it was made with to its target group, and an update changes them;
 * in a reaction session on the space a user's reaction is read back, counted, heard and removed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReactionSpacesTest {
    @After
    fun stop() = StandInBackend.stop()

    /**
     * Blocks up to 10 s for the callback, returns a non-null value and otherwise throws an
     * AssertionError whose message is the error string. The reading-past-the-end case relies on
     * that message.
     */
    private fun <T> await(call: ((T?, String?) -> Unit) -> Unit): T {
        val done = CountDownLatch(1)
        var result: Pair<T?, String?> = null to null
        call { value, error -> result = value to error; done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))
        // If both the value and the error are null, the AssertionError has a null message.
        return result.first ?: throw AssertionError(result.second)
    }

    /**
     * One scope is used as both the SDK scope and the UI scope, so no main looper has to be
     * driven.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Lazy, so the user is first built on first use, which in each test comes after
     * StandInBackend.start().
     */
    private val sdk by lazy { standInUser(scope = scope) }
    /**
     * Built from the same SDK's configuration, profile and network client, so reaction calls act
     * as the same user as the session.
     */
    private val reactions by lazy { MelmeTixReactionClient.getInstance(sdk.sdkConfigurationOnce, sdk.profile().currentProfileOnce, scope, scope, sdk.networkClient) }

    @Test
    fun aSpaceOffersItsPacksToItsGroup() {
        StandInBackend.start()
        val space = await<ReactionSpace> { reactions.createReactionSpace(CreateReactionSpaceRequest("Match", "w1-wel-poa", listOf("pack-match")), it) }
        val found = await<List<ReactionSpace>> { reactions.getReactionSpaces(GetReactionSpaceRequest(targetGroupId = "w1-wel-poa"), it) }
        // Exactly one space is expected for the group, holding just the pack it was created with.
        assertEquals(listOf(listOf("pack-match")), found.map { it.reactionPackIds })
        // Both single calls fail unless there is exactly one space with exactly one pack.
        val pack = await<ReactionPack> { reactions.getReactionPackDetails(found.single().reactionPackIds.single(), it) }
        assertEquals(listOf("Goal", "Clap", "Fire"), pack.emojis.map { it.name })

        // Updating with an empty list removes every pack from the space.
        await<ReactionSpace> { reactions.updateReactionSpace(UpdateReactionSpaceRequest(space.id, emptyList()), it) }
        assertEquals(emptyList<String>(), await<ReactionSpace> { reactions.getReactionSpaceDetails(space.id, it) }.reactionPackIds)
    }

    @Test
    fun aReactionInASessionIsReadCountedHeardAndRemoved() {
        StandInBackend.start()
        val space = await<ReactionSpace> { reactions.createReactionSpace(CreateReactionSpaceRequest("Match", "w1-wel-poa", listOf("pack-match")), it) }
        // Collects pack-id lists from space updates and strings from reaction events. poll returns
        // null after 10 s, and that null then fails the equality check.
        val heard = LinkedBlockingQueue<Any>()
        // Space updates push the new pack-id list into the queue; no second delegate is given.
        val session = sdk.createReactionSession(space.id, object : ReactionSpaceDelegate {
            override fun onReactionSpaceUpdated(reactionSpace: ReactionSpace) { heard.add(reactionSpace.reactionPackIds) }
        }, null)
        // Only reaction events for target "goal-17" are expected to reach this delegate.
        session.subscribeToUserReactionDelegate("goal-17", object : UserReactionDelegate {
            override fun onReactionAdded(reaction: UserReaction) { heard.add("added ${reaction.reactionId} to ${reaction.targetId}") }
            override fun onReactionRemoved(reaction: UserReaction) { heard.add("removed ${reaction.reactionId}") }
        })
        // A new space starts with no reactions for this user.
        assertEquals(emptyList<UserReaction>(), await<List<UserReaction>> { session.getUserReactions(FIRST, callback = it) })

        val added = await<UserReaction> { session.addUserReaction("goal-17", "clap", callback = it) }
        // The first entry in the queue must be the add notification.
        assertEquals("added clap to goal-17", heard.poll(10, TimeUnit.SECONDS))
        // Filtering by target and reaction id returns only the reaction just added.
        assertEquals(listOf(added.id), await<List<UserReaction>> { session.getUserReactions(FIRST, "goal-17", "clap", callback = it) }.map { it.id })
        // All reactions fit on the first page, so asking for NEXT gives an error, and await turns
        // it into an AssertionError carrying this message.
        assertEquals("No More data to load", assertThrows(AssertionError::class.java) { await<List<UserReaction>> { session.getUserReactions(NEXT, callback = it) } }.message)
        // goal-17 counts one clap together with the id of the user's own reaction, while goal-18
        // has no reactions and is expected to equal a count built with only its target id.
        assertEquals(listOf(TargetUserReactionCount("goal-17", listOf(UserReactionCount("clap", 1, added.id))), TargetUserReactionCount("goal-18")),
            await<List<TargetUserReactionCount>> { session.getUserReactionsCount(listOf("goal-17", "goal-18"), FIRST, it) })

        await<MelmeTixEmptyResponse> { session.removeUserReaction(added.id, it) }
        // The earlier entry has already been polled, so the next one is the remove notification.
        assertEquals("removed clap", heard.poll(10, TimeUnit.SECONDS))
        assertEquals(emptyList<UserReaction>(), await<List<UserReaction>> { session.getUserReactions(FIRST, callback = it) })
        await<ReactionSpace> { reactions.updateReactionSpace(UpdateReactionSpaceRequest(space.id, emptyList()), it) }
        // The space update arrives as the emptied pack-id list, after the reaction notifications.
        assertEquals(emptyList<String>(), heard.poll(10, TimeUnit.SECONDS))
    }
}
