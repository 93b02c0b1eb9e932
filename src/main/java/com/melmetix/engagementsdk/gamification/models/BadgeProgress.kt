package com.melmetix.engagementsdk.gamification.models

import com.squareup.moshi.Json as JsonName
/**
 * Pairs one badge with its entries from the badge_progression key.
 */
data class BadgeProgress(
    @JsonName("badge")
    val badge: Badge,
    @JsonName("badge_progression")
    val progressionList: List<BadgeProgression>
)
