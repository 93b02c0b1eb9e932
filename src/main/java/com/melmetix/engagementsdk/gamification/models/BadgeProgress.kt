/*
 * Pairs a badge with its list of progression entries, read by Gson from the badge and
 * badge_progression keys.
 */
package com.melmetix.engagementsdk.gamification.models

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json as JsonName
data class BadgeProgress(
    @SerializedName("badge")
    val badge: Badge,
    @SerializedName("badge_progression")
    val progressionList: List<BadgeProgression>
)
