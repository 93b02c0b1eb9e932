package com.melmetix.engagementsdk.core.data.models

import com.google.gson.annotations.SerializedName

/** A reward item (points, coins, ...) that leaderboards rank profiles by. */
data class RewardItem(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
)

/** A leaderboard; a profile's entry is read from entryDetailUrlTemplate with {profile_id}. */
data class LeaderBoardResource(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("reward_item") val rewardItem: RewardItem,
    @SerializedName("entry_detail_url_template") val entryDetailUrlTemplate: String,
)

/** One profile's standing on a leaderboard. */
data class LeaderBoardEntry(
    @SerializedName("profile_id") val profileId: String,
    @SerializedName("profile_nickname") val profileNickname: String? = null,
    @SerializedName("rank") val rank: Int,
    @SerializedName("percentile_rank") val percentileRank: Double,
    @SerializedName("score") val score: Int,
)
