/*
 * Walks one quest from start to claimed rewards against StandInBackend. Its tasks are advanced by
 * increments and by a direct set, and the quest status is checked after each step. A claim made
 * before completion is expected to give no quest. A claim made after completion marks the rewards
 * CLAIMED, and the reward list read back shows the claimed amount.
 */
package com.melmetix

import backend.StandInBackend
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.gamification.QuestRewardStatus
import com.melmetix.engagementsdk.gamification.UserQuest
import com.melmetix.engagementsdk.gamification.UserQuestReward
import com.melmetix.engagementsdk.gamification.UserQuestStatus
import com.melmetix.gamification.quests
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A quest completes when all its tasks reach their targets, and then its rewards can be claimed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QuestProgressTest {
    /**
     * Stops the backend after each test, so every test starts it again.
     */
    @After
    fun stop() = StandInBackend.stop()

    @Test
    fun aQuestCompletesWithItsLastTaskAndItsRewardsAreThenClaimed() {
        StandInBackend.start()
        val quests = standInUser().quests()

        val started = await<UserQuest> { quests.startUserQuest("q-matchday", it) }.first!!
        // Destructuring takes the first two tasks and throws if the quest has fewer than two.
        val (chat, vote) = started.userQuestTasks
        // Claiming before every task reaches its target is expected to give a null quest rather
        // than an error.
        assertEquals(null, await<UserQuest?> { quests.claimUserQuestRewards(started.id, it) }.first)
        await<UserQuest?> { quests.incrementUserQuestTaskProgress(chat.id, 2f, it) }
        // An increment with a null amount still moves the chat task's progress, but the quest
        // stays INCOMPLETE because the vote task has not been touched.
        val afterChat = await<UserQuest?> { quests.incrementUserQuestTaskProgress(chat.id, null, it) }.first!!
        assertEquals(UserQuestStatus.INCOMPLETE, afterChat.status)
        // Setting the vote task straight to 1 is its last missing step, so the quest becomes
        // COMPLETE.
        val done = await<UserQuest?> { quests.setUserQuestTaskProgress(vote.id, 1f, it) }.first!!
        assertEquals(UserQuestStatus.COMPLETE, done.status)

        assertEquals(QuestRewardStatus.CLAIMED, await<UserQuest?> { quests.claimUserQuestRewards(started.id, it) }.first!!.rewardsStatus)
        val rewards = await<List<UserQuestReward>?> { quests.getUserQuestRewards(started.id, null, MelmeTixPagination.FIRST, it) }.first!!
        // Exactly one reward is expected, claimed, with an amount of 50.
        assertEquals(listOf(QuestRewardStatus.CLAIMED to 50), rewards.map { it.rewardStatus to it.questReward.rewardItemAmount })
    }
}
