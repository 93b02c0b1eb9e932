package com.melmetix.comment.models

import com.google.gson.annotations.SerializedName

/**
 *Comment data model
 */
data class Comment(
    /**
     * Id of the Comment
     */
    @SerializedName("id") val id: String,


    /**
     * CommentURL(Internal)
     */
    @SerializedName("url") internal val url: String,


    /**
     * id of the commentBoard
     */
    @SerializedName("comment_board_id") val commentBoardId: String? = null,

    /**
     * Id of the parent comment
     */
    @SerializedName("parent_comment_id") val parentCommentId: String? = null,


    /**
     * Id of the thread comment
     */
    @SerializedName("thread_comment_id") val threadCommentId: String,


    /**
     * Text of the comment
     */
    @SerializedName("text") var text: String? = null,


    /**
     * Depth of the comment
     */
    @SerializedName("comment_depth") val commentDepth: Int,


    /**
     * CustomData of the comment
     */
    @SerializedName("custom_data") val customData: String? = null,

    /**
     * Id of the author
     */
    @SerializedName("author_id") val authorId: String,


    /**
     * Created timestamp of the comment
     */
    @SerializedName("created_at") val createdAt: String,


    /**
     * Replies Url(Internal)
     */
    @SerializedName("replies_url") internal val repliesUrl: String,


    /**
     * Replies count of the comment
     */
    @SerializedName("replies_count") val repliesCount: Int,

    /**
     * If true comment is deleted
     */
    @SerializedName("is_deleted") val isDeleted: Boolean,

    /**
     * DeletedBy if the comment is deleted
     */
    @SerializedName("deleted_by") val deletedBy: String? = null,

    /**
     * If the comment is deleted, when the comment was deleted
     */
    @SerializedName("deleted_at") val deletedAt: String? = null,
    /**
     * If true, the comment is reported
     */
    @SerializedName("is_reported") val isReported: Boolean,
    /**
     * Total number of reports the comment has
     */
    @SerializedName("comment_reports_count") val commentReportsCount: Int,
    /**
     * DismissReportedCommentUrl(internal)
     */
    @SerializedName("dismiss_reported_comment_url") internal val dismissReportedCommentUrl: String,
)
