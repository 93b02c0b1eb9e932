package com.melmetix.engagementsdk.publicapis

import com.google.gson.annotations.SerializedName

/** Whether the current profile is muted in a chat room, so it cannot send messages there. */
data class ChatProfileMuteStatus(
    @SerializedName("is_muted") val isMuted: Boolean = false,
)
