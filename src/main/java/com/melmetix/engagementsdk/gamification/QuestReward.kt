/*
 * Gson model tying a quest ID to a reward item ID and an integer item amount.
 */
package com.melmetix.engagementsdk.gamification

import com.google.gson.annotations.SerializedName

data class QuestReward(
    @SerializedName("id") val id: String,
    @SerializedName("quest_id") val questId: String,
    @SerializedName("reward_item_id") val rewardItemId: String,
    @SerializedName("reward_item_amount") val rewardItemAmount: Int,
)
