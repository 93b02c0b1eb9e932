package com.melmetix.engagementsdk.chat.data.remote

import com.melmetix.engagementsdk.MelmeTixProfile

import com.google.gson.annotations.SerializedName

/** Class about the ChatRoomMembership*/
data class ChatRoomMembership(
    @field:SerializedName("profile")
    val profile: MelmeTixProfile,

    @field:SerializedName("created_at")
    val createdAt: String,

    @field:SerializedName("id")
    val id: String,

    @field:SerializedName("url")
    val url: String
)
