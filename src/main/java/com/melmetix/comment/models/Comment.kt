package com.melmetix.comment.models

import d8.b_2

/**
 *Comment data model
 */
data class Comment(
    /**
     * Id of the Comment
     */
    @b_2("id") val id: String,


    /**
     * CommentURL(Internal)
     */
    @b_2("url") internal val url: String,


    /**
     * id of the commentBoard
     */
    @b_2("comment_board_id") val commentBoardId: String? = null,

    /**
     * Id of the parent comment
     */
    @b_2("parent_comment_id") val parentCommentId: String? = null,


    /**
     * Id of the thread comment
     */
    @b_2("thread_comment_id") val threadCommentId: String,


    /**
     * Text of the comment
     */
    @b_2("text") var text: String? = null,


    /**
     * Depth of the comment
     */
    @b_2("comment_depth") val commentDepth: Int,


    /**
     * CustomData of the comment
     */
    @b_2("custom_data") val customData: String? = null,

    /**
     * Id of the author
     */
    @b_2("author_id") val authorId: String,


    /**
     * Created timestamp of the comment
     */
    @b_2("created_at") val createdAt: String,


    /**
     * Replies Url(Internal)
     */
    @b_2("replies_url") internal val repliesUrl: String,


    /**
     * Replies count of the comment
     */
    @b_2("replies_count") val repliesCount: Int,

    /**
     * If true comment is deleted
     */
    @b_2("is_deleted") val isDeleted: Boolean,

    /**
     * DeletedBy if the comment is deleted
     */
    @b_2("deleted_by") val deletedBy: String? = null,

    /**
     * If the comment is deleted, when the comment was deleted
     */
    @b_2("deleted_at") val deletedAt: String? = null,
    /**
     * If true, the comment is reported
     */
    @b_2("is_reported") val isReported: Boolean,
    /**
     * Total number of reports the comment has
     */
    @b_2("comment_reports_count") val commentReportsCount: Int,
    /**
     * DismissReportedCommentUrl(internal)
     */
    @b_2("dismiss_reported_comment_url") internal val dismissReportedCommentUrl: String,
)
