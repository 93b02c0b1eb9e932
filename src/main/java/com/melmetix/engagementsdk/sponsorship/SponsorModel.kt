/*
 * Describes a sponsor as Gson reads it from snake_case JSON keys; brandColor and clickThroughURL
 * are optional and default to null.
 */
package com.melmetix.engagementsdk.sponsorship

import com.google.gson.annotations.SerializedName

data class SponsorModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("logo_url")
    val logoUrl: String,
    @SerializedName("brand_color")
    val brandColor: String? = null,
    @SerializedName("clickthrough_url")
    val clickThroughURL: String? = null
)
