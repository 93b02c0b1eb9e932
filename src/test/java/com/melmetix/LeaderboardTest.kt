/*
 * Checks leaderboards against StandInBackend. A user starts quest q-matchday, sets every task to
 * its target value and claims the rewards, and then must appear on lb-fans. The test reads the
 * board's details, the profile's entry and the board's client with its placement. It ends with the
 * not_found errors for an unknown board and for a profile that claimed nothing.
 */
package com.melmetix

import backend.StandInBackend
import com.melmetix.engagementsdk.core.data.models.LeaderBoardDelegate
import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry
import com.melmetix.engagementsdk.core.data.models.LeaderBoardResource
import com.melmetix.engagementsdk.core.data.models.LeaderboardClient
import com.melmetix.engagementsdk.core.data.models.LeaderboardPlacement
import com.melmetix.engagementsdk.gamification.UserQuest
import com.melmetix.engagementsdk.gamification.leaderboards
import com.melmetix.gamification.quests
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A leaderboard ranks the profiles by the fan points of the quest rewards they claimed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LeaderboardTest {
    /**
     * Runs after the test even if it fails, so StandInBackend is never left running.
     */
    @After
    fun stop() = StandInBackend.stop()

    @Test
    fun aClaimedRewardPlacesItsProfileOnTheLeaderboard() {
        StandInBackend.start()
        val ana = standInUser()
        val quests = ana.quests()
        val started = await<UserQuest> { quests.startUserQuest("q-matchday", it) }.first!!
        // Each task is set straight to its targetValue, one awaited call per task, so all progress
        // is recorded before the claim.
        started.userQuestTasks.forEach { task -> await<UserQuest?> { quests.setUserQuestTaskProgress(task.id, task.questTask.targetValue, it) } }
        // Claiming must answer a non-null quest, or the !! fails the test here.
        await<UserQuest?> { quests.claimUserQuestRewards(started.id, it) }.first!!

        // A delegate that ignores placement changes is set before any board call.
        val leaderboards = ana.leaderboards().apply {
            leaderboardDelegate = object : LeaderBoardDelegate {
                override fun onPlacementChanged(leaderboard: LeaderboardClient, placement: LeaderboardPlacement) = Unit
            }
        }
        val details = await<LeaderBoardResource> { leaderboards.getLeaderBoardDetails("lb-fans", it) }.first!!
        // The board's reward item is fan-points.
        assertEquals("fan-points", details.rewardItem.id)
        val entry = await<LeaderBoardEntry> { leaderboards.getLeaderBoardEntryForProfile("lb-fans", ana.profileId(), it) }.first!!
        // Only ana has claimed, so she is rank 1 with a score of 50.
        assertEquals(1 to 50, entry.rank to entry.score)
        val client = await<List<LeaderboardClient>> { leaderboards.getLeaderboardClients(listOf("lb-fans"), it) }.first!!.single()
        // The client for lb-fans must show the current user's placement as rank 1, "100.0" and
        // score 50.
        assertEquals(LeaderboardPlacement(1, "100.0", 50), client.currentUserPlacement)

        // An unknown board id must answer not_found.
        assertTrue(await<LeaderBoardResource> { leaderboards.getLeaderBoardDetails("lb-none", it) }.second!!.contains("not_found"))
        val tom = standInUser()
        // tom never claimed a reward, so asking for his entry on lb-fans must answer not_found.
        assertTrue(await<LeaderBoardEntry> { leaderboards.getLeaderBoardEntryForProfile("lb-fans", tom.profileId(), it) }.second!!.contains("not_found"))
    }
}
