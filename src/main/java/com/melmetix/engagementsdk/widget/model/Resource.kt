package com.melmetix.engagementsdk.widget.model

import com.google.gson.annotations.SerializedName

/**
 * A widget as the server sends it (polls, cheer meters, predictions...); results published on
 * subscribeChannel carry the same shape with updated vote counts.
 */
data class Resource(
    @SerializedName("id") val id: String,
    @SerializedName("kind") val kind: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("question") val question: String? = null,
    @SerializedName("options") val options: List<Option>? = null,
    @SerializedName("interactive_until") val interactiveUntil: String? = null,
    @SerializedName("subscribe_channel") val subscribeChannel: String? = null,
    @SerializedName("impression_url") val impressionUrl: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
)

/** One answer of a widget with the votes it has and where a vote for it goes. */
data class Option(
    @SerializedName("id") val id: String,
    @SerializedName("description") val description: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("vote_count") val voteCount: Int = 0,
    @SerializedName("vote_url") val voteUrl: String? = null,
)

/** The server's record of one impression of a widget. */
data class WidgetImpressions(
    @SerializedName("id") val id: String? = null,
    @SerializedName("widget_id") val widgetId: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
)
