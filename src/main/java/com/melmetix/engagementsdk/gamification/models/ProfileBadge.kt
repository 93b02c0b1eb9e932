package com.melmetix.engagementsdk.gamification.models

import com.squareup.moshi.Json as JsonName
/**
 * awardedAt is kept as a raw string, not parsed into a time.
 */
data class ProfileBadge(
    @JsonName("awarded_at")
    val awardedAt: String,
    @JsonName("badge")
    val badge: Badge
)
