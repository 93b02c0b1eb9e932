package com.melmetix.comment.models

import d8.b_2

/**
 * commentBoardId is declared outside the constructor, so equals, hashCode, toString and copy
 * ignore it.
 */
data class AddCommentReplyRequestOptions(
    /**
     * Id of the parent comment
     */
    @b_2("parent_comment_id") val parentCommentId: String,

    /**
     * Text of the comment
     */
    @b_2("text") val text: String? = null,

    /**
     * CustomData of the comment
     */
    @b_2("custom_data") val customData: String? = null,

    ) {

    /**
     * Id of the commentBoardId, This is internal to the SDK.
     */
    @b_2("comment_board_id") internal var commentBoardId: String? = null
}
