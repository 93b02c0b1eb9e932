/*
 * Describes a comment-board update whose board id is marked transient, so Gson leaves it out of
 * the serialized body while other fields take snake_case keys.
 */
package com.melmetix.comment.models

import com.google.gson.annotations.SerializedName

/**
 * customId has no default, so callers must pass it explicitly, even as null; replyDepth goes out
 * as replies_depth.
 */
data class UpdateCommentBoardRequestOptions(@Transient val commentBoardId : String?= null, @field:SerializedName("custom_id") val customId: String?, @field:SerializedName("title") val title : String? = null, @field:SerializedName("allow_comments") val allowComments : Boolean? = null, @field:SerializedName("replies_depth") val replyDepth : Int? = null, @field:SerializedName("custom_data") val customData : String? = null, @field:SerializedName("description") val description : String? = null)
