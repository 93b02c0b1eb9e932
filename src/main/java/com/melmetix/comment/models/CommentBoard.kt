package com.melmetix.comment.models

import com.google.gson.annotations.SerializedName

/** A comment board as the server returns it; its comments are reached through the board's urls. */
data class CommentBoard(
    @SerializedName("id") val id: String,
    @SerializedName("client_id") val clientId: String,
    @SerializedName("custom_id") val customId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("allow_comments") val allowComments: Boolean = true,
    @SerializedName("replies_depth") val repliesDepth: Int = 1,
    @SerializedName("custom_data") val customData: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("comments_url") internal val commentsUrl: String = "",
    @SerializedName("comment_detail_url_template") internal val commentDetailUrlTemplate: String = "",
)

/** A ban of one profile from one board (or from all boards when commentBoardId is null). */
data class CommentBoardBanDetails(
    @SerializedName("id") val id: String,
    @SerializedName("profile_id") val profileId: String,
    @SerializedName("comment_board_id") val commentBoardId: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("banned_by_id") val bannedById: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
)

/** A report of one comment by one profile. */
data class CommentReport(
    @SerializedName("id") val id: String,
    @SerializedName("comment_id") val commentId: String,
    @SerializedName("comment_board_id") val commentBoardId: String? = null,
    @SerializedName("reported_by_id") val reportedById: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("report_status") val reportStatus: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
)
