package com.melmetix.engagementsdk.video

import d8.b_2

/**
 * Only name is required; description defaults to null when omitted.
 */
data class CreateVideoRoomRequest(
    @field:b_2("name") val name: String,
    @field:b_2("description") val description: String? = null
)
