package com.melmetix.engagementsdk.chat.data.remote

import com.google.gson.annotations.SerializedName
import com.melmetix.engagementsdk.publicapis.MelmeTixChatReaction

/** A chat message as the server stores it and publishes it on the room's channel. */
data class PubnubChatMessage(
    @SerializedName("id") val id: String? = null,
    @SerializedName("client_message_id") val clientMessageId: String? = null,
    @SerializedName("message_event") val messageEvent: String? = null,
    @SerializedName("chat_room_id") val chatRoomId: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("sender_id") val senderId: String? = null,
    @SerializedName("sender_nickname") val senderNickname: String? = null,
    @SerializedName("sender_image_url") val senderImageUrl: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("image_width") val imageWidth: Int? = null,
    @SerializedName("image_height") val imageHeight: Int? = null,
    @SerializedName("custom_data") val customData: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("pubnub_timetoken") val pubnubTimeToken: String? = null,
    @SerializedName("reactions") val reactions: Map<String, List<MelmeTixChatReaction>>? = null,
    @SerializedName("content_filter") val contentFilter: List<String>? = null,
    @SerializedName("filtered_message") val filteredMessage: String? = null,
)

/** A pinned message of a room, with the pinned message as the server stores it. */
data class PubnubPinMessageInfo(
    @SerializedName("id") val id: String,
    @SerializedName("url") val url: String,
    @SerializedName("message_id") val messageId: String,
    @SerializedName("message_payload") val messagePayload: PubnubChatMessage,
    @SerializedName("chat_room_id") val chatRoomId: String,
    @SerializedName("pinned_by_id") val pinnedById: String,
)
