/*
 * Gson model of one directed relationship, mapping snake_case keys and nesting its type and both
 * endpoint profiles.
 */
package com.melmetix.mobile.social.models

import com.melmetix.engagementsdk.MelmeTixProfile
import com.google.gson.annotations.SerializedName

data class ProfileRelationship(
    @SerializedName("id")
    val id: String,
    @SerializedName("url")
    internal val url: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("relationship_type")
    val profileRelationshipType: ProfileRelationshipType,
    @SerializedName("from_profile")
    val fromProfile: MelmeTixProfile,
    @SerializedName("to_profile")
    val toProfile: MelmeTixProfile,
)
