package com.melmetix.engagementsdk.video.model

import d8.b_2

/**
 * Only description is nullable and defaults to null; every other field must be supplied when
 * constructing.
 */
data class VideoRoom(
    @field:b_2("id")
    var id: String,
    @field:b_2("created_by")
    var createdBy: String,
    @field:b_2("name")
    var name: String,
    @field:b_2("description")
    var description: String? = null,
    @field:b_2("video_room_session_identifier")
    var videoRoomSessionIdentifier: String,
    @field:b_2("client_id")
    var clientId: String
)
