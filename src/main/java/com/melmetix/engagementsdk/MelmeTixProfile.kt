package com.melmetix.engagementsdk

import com.google.gson.annotations.SerializedName

/** The signed-in SDK profile, with its access token and the urls of its own resources. */
data class MelmeTixProfile(
    @SerializedName("id") val id: String,
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("custom_data") val customData: String? = null,
    @SerializedName("block_profile_url") val blockProfileUrl: String = "",
    @SerializedName("block_profile_list_template") val blockProfileListTemplate: String = "",
    @SerializedName("blocked_profile_ids_url") val blockedProfileIdsUrl: String = "",
    @SerializedName("reported_count") val reportedCount: Int = 0,
    val userPic: String? = null
)
