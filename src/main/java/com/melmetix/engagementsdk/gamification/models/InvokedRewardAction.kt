/*
 * Records one invoked reward action for a profile as Gson reads it from JSON: which program and
 * action key, when it was created, and the rewards and attributes it carried.
 */
package com.melmetix.engagementsdk.gamification.models

import com.melmetix.engagementsdk.core.data.models.Attribute
import com.melmetix.engagementsdk.core.data.models.EarnedReward
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json as JsonName
/**
 * Only code may be left out, defaulting to null; createdAt stays the raw string from the JSON.
 */
data class InvokedRewardAction(
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("program_id")
    val programId: String,
    @SerializedName("profile_id")
    val profileId: String,
    @SerializedName("profile_nickname")
    val profileNickname: String,
    @SerializedName("reward_action_key")
    val rewardActionKey: String,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("rewards")
    val rewards: List<EarnedReward>,
    @SerializedName("attributes")
    val attributes: List<Attribute>,
)
