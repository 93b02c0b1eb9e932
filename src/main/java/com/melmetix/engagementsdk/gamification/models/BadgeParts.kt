package com.melmetix.engagementsdk.gamification.models

import com.google.gson.annotations.SerializedName

/** A link from a badge to the reward item whose amount earns it. */
data class RegisteredLink(
    @SerializedName("id") val id: String,
    @SerializedName("badge_id") val badgeId: String,
    @SerializedName("reward_item_id") val rewardItemId: String,
    @SerializedName("reward_item_threshold") val rewardItemThreshold: Int
)

/** How far a profile is towards a badge for one reward item. */
data class BadgeProgression(
    @SerializedName("reward_item_id") val rewardItemId: String,
    @SerializedName("reward_item_name") val rewardItemName: String,
    @SerializedName("current_reward_amount") val currentRewardAmount: Int,
    @SerializedName("reward_item_threshold") val rewardItemThreshold: Int
)
