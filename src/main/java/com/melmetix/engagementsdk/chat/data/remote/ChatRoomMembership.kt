package com.melmetix.engagementsdk.chat.data.remote

import com.melmetix.engagementsdk.MelmeTixProfile

import d8.b_2

/** Class about the ChatRoomMembership*/
internal data class ChatRoomMembership(
    @field:b_2("profile")
    val profile: MelmeTixProfile,

    @field:b_2("created_at")
    val createdAt: String,

    @field:b_2("id")
    val id: String,

    @field:b_2("url")
    val url: String
)
