package com.melmetix

import backend.StandInBackend
import com.melmetix.common.AccessTokenDelegate
import com.melmetix.common.MelmeTixKotlin
import com.melmetix.common.profile
import com.melmetix.engagementsdk.chat.chatreaction.ReactionPack
import com.melmetix.engagementsdk.reaction.MelmeTixReactionClient
import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.reaction.CreateReactionSpaceRequest
import com.melmetix.reaction.GetReactionSpaceRequest
import com.melmetix.reaction.UpdateReactionSpaceRequest
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 78: a reaction space offers the packs it was made with to its target group, and an update changes them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReactionSpacesTest {
    @After
    fun stop() = StandInBackend.stop()

    private fun <T> await(call: ((T?, String?) -> Unit) -> Unit): T {
        val done = CountDownLatch(1)
        var result: Pair<T?, String?> = null to null
        call { value, error -> result = value to error; done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return result.first ?: throw AssertionError(result.second)
    }

    @Test
    fun aSpaceOffersItsPacksToItsGroup() {
        StandInBackend.start()
        val scope = CoroutineScope(Dispatchers.Default)
        val sdk = MelmeTixKotlin("weldaria-engagement", object : AccessTokenDelegate {
            var token: String? = null
            override fun getAccessToken() = token
            override fun storeAccessToken(accessToken: String?) { token = accessToken }
        }, sdkScope = scope, uiScope = scope)
        val reactions = MelmeTixReactionClient.getInstance(sdk.sdkConfigurationOnce, sdk.profile().currentProfileOnce, scope, scope, sdk.networkClient)

        val space = await<ReactionSpace> { reactions.createReactionSpace(CreateReactionSpaceRequest("Match", "w1-wel-poa", listOf("pack-match")), it) }
        val found = await<List<ReactionSpace>> { reactions.getReactionSpaces(GetReactionSpaceRequest(targetGroupId = "w1-wel-poa"), it) }
        assertEquals(listOf(listOf("pack-match")), found.map { it.reactionPackIds })
        val pack = await<ReactionPack> { reactions.getReactionPackDetails(found.single().reactionPackIds.single(), it) }
        assertEquals(listOf("Goal", "Clap", "Fire"), pack.emojis.map { it.name })

        await<ReactionSpace> { reactions.updateReactionSpace(UpdateReactionSpaceRequest(space.id, emptyList()), it) }
        assertEquals(emptyList<String>(), await<ReactionSpace> { reactions.getReactionSpaceDetails(space.id, it) }.reactionPackIds)
    }
}
