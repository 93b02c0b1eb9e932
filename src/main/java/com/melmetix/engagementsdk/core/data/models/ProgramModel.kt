package com.melmetix.engagementsdk.core.data.models

import com.google.gson.annotations.SerializedName

/** A program (one broadcast or match) as the server describes it. */
data class ProgramModel(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
)

/** The server's answer to a submitted reply: the stored reply and where it lives. */
data class SubmitApiResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("text") val text: String? = null,
)
