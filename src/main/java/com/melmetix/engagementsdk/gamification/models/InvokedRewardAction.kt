package com.melmetix.engagementsdk.gamification.models

import com.melmetix.engagementsdk.core.data.models.Attribute
import com.melmetix.engagementsdk.core.data.models.EarnedReward
import com.squareup.moshi.Json as JsonName
/**
 * createdAt stays a raw string. Only code is nullable with a default; every other field, including
 * the rewards and attributes lists, has none.
 */
data class InvokedRewardAction(
    @JsonName("client_id")
    val clientId: String,
    @JsonName("id")
    val id: String,
    @JsonName("created_at")
    val createdAt: String,
    @JsonName("program_id")
    val programId: String,
    @JsonName("profile_id")
    val profileId: String,
    @JsonName("profile_nickname")
    val profileNickname: String,
    @JsonName("reward_action_key")
    val rewardActionKey: String,
    @JsonName("code")
    val code: String? = null,
    @JsonName("rewards")
    val rewards: List<EarnedReward>,
    @JsonName("attributes")
    val attributes: List<Attribute>,
)
