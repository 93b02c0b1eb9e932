package com.melmetix.comment.models

import d8.b_2

/**
 * Every argument may be null, and copy and equals ignore the body-declared commentBoardId.
 */
data class AddCommentRequestOptions(

    /**
     * Text of the comment.
     */
    @b_2("text") val text: String? = null,

    /**
     * CustomData of the comment.
     */
    @b_2("custom_data") val customData: String? = null,
) {

    /**
     * Id of the commentBoardId. This is internal to the SDK.
     */
    @b_2("comment_board_id") internal var commentBoardId: String? = null
}
