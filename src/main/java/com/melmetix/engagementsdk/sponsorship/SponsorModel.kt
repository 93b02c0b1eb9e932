package com.melmetix.engagementsdk.sponsorship

import d8.b_2

/**
 * Immutable; brandColor and clickThroughURL are optional, while logoUrl is always required.
 */
data class SponsorModel(
    @b_2("id")
    val id: String,
    @b_2("name")
    val name: String,
    @b_2("client_id")
    val clientId: String,
    @b_2("logo_url")
    val logoUrl: String,
    @b_2("brand_color")
    val brandColor: String? = null,
    @b_2("clickthrough_url")
    val clickThroughURL: String? = null
)
