/*
 * Links a badge to when it was awarded, keeping awarded_at as its raw JSON string.
 */
package com.melmetix.engagementsdk.gamification.models

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json as JsonName
data class ProfileBadge(
    @SerializedName("awarded_at")
    val awardedAt: String,
    @SerializedName("badge")
    val badge: Badge
)
