/*
 * Describes a chat room as the server's JSON gives it, read with Gson. Its channel names sit in
 * maps keyed by realtime provider, and two derived properties pick the pubnub entry out of them.
 */
package com.melmetix.engagementsdk.chat.data.remote

import com.google.gson.annotations.SerializedName
import com.melmetix.engagementsdk.chat.Visibility

/** A chat room; messages go out on chatChannel, room events on controlChannel. */
data class ChatRoom(
    @SerializedName("id") val id: String,
    @SerializedName("url") val url: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("visibility") val visibility: Visibility? = null,
    @SerializedName("channels") val channels: Channels? = null,
    @SerializedName("reaction_space_id") val reactionSpaceId: String? = null,
    @SerializedName("chatroom_messages_url") val chatroomMessagesUrl: String? = null,
    @SerializedName("chatroom_messages_count_url") val chatroomMessagesCountUrl: String = "",
    @SerializedName("custom_data") val customData: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("memberships_url") val membershipsUrl: String? = null,
) {
    /**
     * Null when channels, the chat map or its "pubnub" key is missing. For example, chat =
     * {"pubnub": "c1"} gives "c1", while a map holding only another provider gives null.
     */
    val chatChannel: String? get() = channels?.chat?.get("pubnub")
    /**
     * Same lookup on the control map, so a room can have a chat channel and still no control
     * channel.
     */
    val controlChannel: String? get() = channels?.control?.get("pubnub")

    /** Channel names per realtime provider. */
    data class Channels(
        @SerializedName("chat") val chat: Map<String, String>? = null,
        @SerializedName("control") val control: Map<String, String>? = null,
    )
}
