/*
 * Holds the onboarding welcome payload as Moshi decodes it, binding each property to the JSON key
 * in its @Json annotation; every field is nullable, so a key that is absent or null becomes null.
 */
package com.weldaria.maker.repositories.remote.dto.onboarding

import com.squareup.moshi.Json

/**
 * The section flags are Boolean?, so callers must treat null separately from false.
 */
data class WelcomeDto(
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "benefits") val benefits: List<String>?,
    @Json(name = "club") val club: Boolean?,
    @Json(name = "galleries") val galleries: Boolean?,
    @Json(name = "matches") val matches: Boolean?,
    @Json(name = "news") val news: Boolean?,
    @Json(name = "stats") val stats: Boolean?,
    @Json(name = "videos") val videos: Boolean?
)
