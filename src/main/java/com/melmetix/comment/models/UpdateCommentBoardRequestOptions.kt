package com.melmetix.comment.models

import d8.b_2

/**
 * commentBoardId is a JVM transient field, so serializers that honor transient skip it. customId
 * has no default and must be passed, even as null.
 */
data class UpdateCommentBoardRequestOptions(@Transient val commentBoardId : String?= null, @field:b_2("custom_id") val customId: String?, @field:b_2("title") val title : String? = null, @field:b_2("allow_comments") val allowComments : Boolean? = null, @field:b_2("replies_depth") val replyDepth : Int? = null, @field:b_2("custom_data") val customData : String? = null, @field:b_2("description") val description : String? = null)
