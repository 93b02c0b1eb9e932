/*
 * Gson model of a quest with its tasks, creation time and rewards link, read from snake_case JSON
 * keys.
 */
package com.melmetix.engagementsdk.gamification

import com.google.gson.annotations.SerializedName

/**
 * Description is the only nullable field and defaults to null.
 */
data class Quest(
    @SerializedName("id") val id: String,
    @SerializedName("client_id") val clientId: String,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String? = null,
    @SerializedName("quest_tasks") val questTasks: List<QuestTask>,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("quest_rewards_url") val questRewardsUrl: String,
)
