/*
 * Describes one badge read from JSON by Gson, whose snake_case keys map onto the Kotlin
 * properties.
 */
package com.melmetix.engagementsdk.gamification.models

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json as JsonName
/**
 * Only description is optional, defaulting to null.
 */
data class Badge(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("badge_icon_url")
    val badgeIconUrl: String,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("registered_links")
    val registeredLinks: List<RegisteredLink>
)
