/*
 * Holds a chat room's title, visibility and optional token gates, each sent under the JSON key its
 * Gson annotation names.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.annotations.SerializedName
import com.melmetix.engagementsdk.chat.data.remote.ChatRoomTokenGate

data class ChatRoomRequest(
    @SerializedName("title")
    var title: String?,
    @SerializedName("visibility")
    var visibility: Visibility?,
    @SerializedName("token_gates")
    var tokenGates: List<ChatRoomTokenGate>? = null
)
