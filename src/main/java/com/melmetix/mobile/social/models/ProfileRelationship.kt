package com.melmetix.mobile.social.models

import com.melmetix.engagementsdk.MelmeTixProfile
import d8.b_2

/**
 * The internal url is hidden outside this module but still counts in data-class equality and copy.
 */
data class ProfileRelationship(
    @b_2("id")
    val id: String,
    @b_2("url")
    internal val url: String,
    @b_2("created_at")
    val createdAt: String,
    @b_2("relationship_type")
    val profileRelationshipType: ProfileRelationshipType,
    @b_2("from_profile")
    val fromProfile: MelmeTixProfile,
    @b_2("to_profile")
    val toProfile: MelmeTixProfile,
)
