package com.melmetix.engagementsdk.core.data.models

/** Where a profile stands on a leaderboard. */
data class LeaderboardPlacement(
    val rank: Int,
    val rankPercentile: String,
    val score: Int
)

/** Told when the current profile's placement on a leaderboard changes. */
interface LeaderBoardDelegate {
    fun onPlacementChanged(leaderboard: LeaderboardClient, placement: LeaderboardPlacement)
}

/** A leaderboard with the current profile's placement on it. */
data class LeaderboardClient(
    val id: String,
    val name: String,
    val rewardItem: RewardItem,
    val currentUserPlacement: LeaderboardPlacement,
    val leaderboardDelegate: LeaderBoardDelegate
)
