/*
 * Holds a video room's data, with each field tied by its Gson SerializedName annotation to a
 * snake_case JSON key.
 */
package com.melmetix.engagementsdk.video.model

import com.google.gson.annotations.SerializedName

/**
 * Description is the only nullable property, and Kotlin callers may leave it out.
 */
data class VideoRoom(
    @field:SerializedName("id")
    var id: String,
    @field:SerializedName("created_by")
    var createdBy: String,
    @field:SerializedName("name")
    var name: String,
    @field:SerializedName("description")
    var description: String? = null,
    @field:SerializedName("video_room_session_identifier")
    var videoRoomSessionIdentifier: String,
    @field:SerializedName("client_id")
    var clientId: String
)
