package com.melmetix.comment.models

import com.google.gson.annotations.SerializedName

/**
 * commentBoardId is declared outside the constructor, so equals, hashCode, toString and copy
 * ignore it.
 */
data class AddCommentReplyRequestOptions(
    /**
     * Id of the parent comment
     */
    @SerializedName("parent_comment_id") val parentCommentId: String,

    /**
     * Text of the comment
     */
    @SerializedName("text") val text: String? = null,

    /**
     * CustomData of the comment
     */
    @SerializedName("custom_data") val customData: String? = null,

    ) {

    /**
     * Id of the commentBoardId, This is internal to the SDK.
     */
    @SerializedName("comment_board_id") internal var commentBoardId: String? = null
}
