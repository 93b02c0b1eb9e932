package com.melmetix.engagementsdk.publicapis

import com.google.gson.annotations.SerializedName
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.chat.data.remote.ChatRoom

/** An invitation of a profile into a chat room. */
data class ChatRoomInvitation(
    @SerializedName("id") val id: String,
    @SerializedName("url") val url: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("invited_profile") val invitedProfile: MelmeTixProfile? = null,
    @SerializedName("chat_room") val chatRoom: ChatRoom? = null,
    @SerializedName("invited_by") val invitedBy: MelmeTixProfile? = null,
)

/** Tells a profile it was added to a chat room. */
data class ChatRoomAdd(
    @SerializedName("id") val id: String,
    @SerializedName("chat_room_id") val chatRoomId: String,
    @SerializedName("chat_room_title") val chatRoomTitle: String? = null,
    @SerializedName("sender_id") val senderId: String? = null,
    @SerializedName("sender_nickname") val senderNickname: String? = null,
)

/** Whether the current profile holds the tokens a gated chat room asks for. */
data class TokenGatingStatus(
    @SerializedName("chat_room_id") val chatRoomId: String? = null,
    @SerializedName("access") val access: String? = null,
    @SerializedName("details") val details: String? = null,
    @SerializedName("wallet_details") val walletDetails: Map<String, Any?>? = null,
)
