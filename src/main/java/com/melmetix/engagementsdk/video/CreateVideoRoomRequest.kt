/*
 * Holds a required name and an optional description for creating a video room, with Gson mapping
 * each field to its JSON key.
 */
package com.melmetix.engagementsdk.video

import com.google.gson.annotations.SerializedName

data class CreateVideoRoomRequest(
    @field:SerializedName("name") val name: String,
    @field:SerializedName("description") val description: String? = null
)
