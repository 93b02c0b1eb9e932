package com.melmetix.comment.models

import com.google.gson.annotations.SerializedName

/**
 * Every argument may be null, and copy and equals ignore the body-declared commentBoardId.
 */
data class AddCommentRequestOptions(

    /**
     * Text of the comment.
     */
    @SerializedName("text") val text: String? = null,

    /**
     * CustomData of the comment.
     */
    @SerializedName("custom_data") val customData: String? = null,
) {

    /**
     * Id of the commentBoardId. This is internal to the SDK.
     */
    @SerializedName("comment_board_id") internal var commentBoardId: String? = null
}
