package com.melmetix.engagementsdk.widget.data.models

import com.google.gson.annotations.SerializedName
import com.melmetix.engagementsdk.widget.model.Resource

/** One page of a program's published widgets. */
data class PublishedWidgetListResponse(
    @SerializedName("results") val results: List<Resource> = emptyList(),
    @SerializedName("next") val next: String? = null,
    @SerializedName("previous") val previous: String? = null,
)

/** A vote the profile cast on a prediction widget; the claim token claims its reward. */
data class PredictionWidgetUserInteraction(
    @SerializedName("id") val id: String? = null,
    @SerializedName("widget_id") val widgetId: String? = null,
    @SerializedName("widget_kind") val widgetKind: String? = null,
    @SerializedName("option_id") val optionId: String? = null,
    @SerializedName("claim_token") val claimToken: String? = null,
)

/** The profile's interactions with widgets, listed by widget kind. */
data class UserWidgetInteractionApi(
    @SerializedName("interactions") val interactions: Map<String, List<PredictionWidgetUserInteraction>> = emptyMap(),
)

/** The profile's standing in a program's gamification after a reward: points and rank. */
data class ProgramGamificationProfile(
    @SerializedName("id") val id: String? = null,
    @SerializedName("points") val points: Int = 0,
    @SerializedName("new_points") val newPoints: Int = 0,
    @SerializedName("rank") val rank: Int = 0,
)
