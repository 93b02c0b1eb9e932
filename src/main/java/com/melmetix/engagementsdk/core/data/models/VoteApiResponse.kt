package com.melmetix.engagementsdk.core.data.models

import com.google.gson.annotations.SerializedName

/** A vote as recorded by the server; url changes it, claimToken claims a prediction's reward. */
data class VoteApiResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("option_id") val optionId: String? = null,
    @SerializedName("claim_token") val claimToken: String? = null,
)
