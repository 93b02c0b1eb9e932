package com.melmetix.mobile.social.models

import d8.b_2

/**
 * createdAt stays a plain String, and nothing here parses it as a date.
 */
data class ProfileRelationshipType(
    @b_2("id")
    val id: String,
    @b_2("url")
    internal val url: String,
    @b_2("created_at")
    val createdAt: String,
    @b_2("client_id")
    val clientId: String,
    @b_2("name")
    val name: String,
    @b_2("key")
    val key: String,
)
