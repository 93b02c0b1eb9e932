package com.melmetix.engagementsdk.gamification.models

import com.squareup.moshi.Json as JsonName
/**
 * Fields map to snake_case JSON keys; only description may be null.
 */
data class Badge(
    @JsonName("id")
    val id: String,
    @JsonName("name")
    val name: String,
    @JsonName("badge_icon_url")
    val badgeIconUrl: String,
    @JsonName("description")
    val description: String? = null,
    @JsonName("registered_links")
    val registeredLinks: List<RegisteredLink>
)
