/*
 * Models quests as started by a profile, plus the filters for listing them, all read with Gson. A
 * UserQuest holds a list of UserQuestTask, and each pairs a quest's QuestTask with this profile's
 * status and progress. UserQuestReward pairs a quest's QuestReward with the reward's status for
 * one user quest in the same way.
 */
package com.melmetix.engagementsdk.gamification

import com.google.gson.annotations.SerializedName

/**
 * One task of a quest; targetValue is 1 when the object is built in code without one.
 */
data class QuestTask(
    @SerializedName("id") val id: String,
    @SerializedName("quest_id") val questId: String,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String? = null,
    @SerializedName("target_value") val targetValue: Float = 1f,
)

/**
 * Whether a task or user quest is finished.
 */
enum class UserQuestStatus(val key: String) {
    @SerializedName("incomplete")
    INCOMPLETE("incomplete"),
    @SerializedName("complete")
    COMPLETE("complete")
}

/**
 * One profile's state of one quest task; progress is 0 when the object is built in code without a
 * value.
 */
data class UserQuestTask(
    @SerializedName("id") val id: String,
    @SerializedName("quest_task") val questTask: QuestTask,
    @SerializedName("status") val status: UserQuestStatus,
    @SerializedName("progress") val progress: Float = 0f,
)

/** A quest as started by one profile, with the state of each of its tasks. */
data class UserQuest(
    @SerializedName("id") val id: String,
    @SerializedName("profile_id") val profileId: String,
    @SerializedName("quest") val quest: Quest,
    @SerializedName("status") val status: UserQuestStatus,
    @SerializedName("rewards_status") val rewardsStatus: QuestRewardStatus? = null,
    @SerializedName("user_quest_tasks") val userQuestTasks: List<UserQuestTask> = emptyList(),
    @SerializedName("created_at") val createdAt: String? = null,
)

/**
 * One of a quest's rewards as held by a user quest, with its own status.
 */
data class UserQuestReward(
    @SerializedName("id") val id: String,
    @SerializedName("user_quest_id") val userQuestId: String,
    @SerializedName("quest_reward") val questReward: QuestReward,
    @SerializedName("reward_status") val rewardStatus: QuestRewardStatus,
)

/**
 * Lists the quest ids to fetch; by default the list is empty.
 */
data class GetQuestsRequestOptions(val questIds: List<String> = emptyList())

/**
 * Every filter has a default, either null or an empty list.
 */
data class GetUserQuestsRequestOptions(
    val profileID: String? = null,
    val userQuestIds: List<String> = emptyList(),
    val status: UserQuestStatus? = null,
    val rewardStatus: QuestRewardStatus? = null,
    val questId: String? = null,
)
