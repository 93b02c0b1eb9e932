/*
 * Declares the contract a comment client fulfils: reading, posting, replying to, editing and
 * deleting comments, and filing, reading, listing, dismissing and deleting reports on them. Every
 * method returns Unit, so a result reaches the caller only through the callback passed in. Each
 * call takes one request-options object, and the list calls also take a MelmeTixPagination. The
 * add and reply options keep their comment board id internal, so callers cannot set it through
 * this interface.
 */
package com.melmetix.comment

import com.melmetix.comment.models.AddCommentReplyRequestOptions
import com.melmetix.comment.models.AddCommentRequestOptions
import com.melmetix.comment.models.Comment
import com.melmetix.comment.models.CommentReport
import com.melmetix.comment.models.CreateCommentReportRequestOptions
import com.melmetix.comment.models.DeleteCommentReportRequestOptions
import com.melmetix.comment.models.DeleteCommentRequestOptions
import com.melmetix.comment.models.DismissAllReports
import com.melmetix.comment.models.DismissAllReportsForACommentRequestOptions
import com.melmetix.comment.models.DismissCommentReportRequestOptions
import com.melmetix.comment.models.GetCommentRepliesRequestOptions
import com.melmetix.comment.models.GetCommentReportRequestOptions
import com.melmetix.comment.models.GetCommentReportsRequestOptions
import com.melmetix.comment.models.GetCommentRequestOptions
import com.melmetix.comment.models.GetCommentsRequestOptions
import com.melmetix.comment.models.UpdateCommentRequestOptions
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse

/**
 * Every operation is declared twice with the same request options. One form takes a lambda with a
 * nullable result and a nullable error string. The other takes a MelmeTixCallback of the same
 * result type. Neither lambda argument is non-null in the signature, so callers of that form must
 * null-check both.
 */
interface MelmeTixCommentClient {

    /**
     * A caller receives the Comment and the error string through the same lambda, so it must check
     * which one is non-null before using either.
     */
    fun getComment(getCommentOptions: GetCommentRequestOptions, callback: (comment: Comment?, error: String?) -> Unit)
    /**
     * Despite the name err, this MelmeTixCallback is the only channel for the successful Comment
     * as well as the error.
     */
    fun getComment(getCommentOptions: GetCommentRequestOptions, err: MelmeTixCallback<Comment>)

    /**
     * AddCommentRequestOptions exposes only text and customData to callers, and both default to
     * null, so an options object built with no arguments is accepted at compile time.
     */
    fun addComment(addCommentRequestOptions: AddCommentRequestOptions, callback: (comment: Comment?, error: String?) -> Unit)
    fun addComment(addCommentRequestOptions: AddCommentRequestOptions, err: MelmeTixCallback<Comment>)

    /**
     * Unlike a plain add, the reply options require a non-null parentCommentId, which is what
     * links the new Comment to its parent.
     */
    fun addCommentReply(addCommentReplyRequestOptions: AddCommentReplyRequestOptions, callback: (comment: Comment?, error: String?) -> Unit)
    fun addCommentReply(addCommentReplyRequestOptions: AddCommentReplyRequestOptions, err: MelmeTixCallback<Comment>)

    /**
     * Only the three list calls (comments, replies and reports) take a MelmeTixPagination next to
     * their options. Every other call returns a single object or an empty response.
     */
    fun getComments(getCommentsRequestOptions: GetCommentsRequestOptions, pagination: MelmeTixPagination, callback: (comments: List<Comment>?, error: String?) -> Unit)
    /**
     * The result type is List<Comment>, so a page of results arrives as a whole list in one
     * callback.
     */
    fun getComments(getCommentsRequestOptions: GetCommentsRequestOptions, pagination: MelmeTixPagination, err: MelmeTixCallback<List<Comment>>)


    /**
     * The edited Comment comes back in the callback, so a caller can replace its stale copy with
     * this one.
     */
    fun editComment(updateCommentRequestOptions: UpdateCommentRequestOptions, callback: (comment: Comment?, error: String?) -> Unit)
    fun editComment(updateCommentRequestOptions: UpdateCommentRequestOptions, err: MelmeTixCallback<Comment>)

    /**
     * Replies come back as the same Comment type as top-level comments, and the same pagination
     * type is used.
     */
    fun getCommentReplies(getCommentRepliesRequestOptions: GetCommentRepliesRequestOptions, pagination: MelmeTixPagination, callback: (comments: List<Comment>?, error: String?) -> Unit)
    fun getCommentReplies(getCommentRepliesRequestOptions: GetCommentRepliesRequestOptions, pagination: MelmeTixPagination, err: MelmeTixCallback<List<Comment>>)

    /**
     * Delete returns MelmeTixEmptyResponse rather than a Comment, so a caller holding the Comment
     * gets no updated copy back from this call.
     */
    fun deleteComment(deleteCommentOptions: DeleteCommentRequestOptions, callback: (commentDeleteResponse: MelmeTixEmptyResponse?, error: String?) -> Unit)
    fun deleteComment(deleteCommentOptions: DeleteCommentRequestOptions, err: MelmeTixCallback<MelmeTixEmptyResponse>)

    /**
     * Filing a report yields a CommentReport, not an updated Comment, so the comment's isReported
     * and commentReportsCount fields are not refreshed by this call.
     */
    fun createCommentReport(createCommentReportOptions: CreateCommentReportRequestOptions, callback: (createCommentReport: CommentReport?, error: String?) -> Unit)
    fun createCommentReport(createCommentReportOptions: CreateCommentReportRequestOptions, err: MelmeTixCallback<CommentReport>)

    /**
     * This call yields a DismissAllReports object, a different type from the CommentReport
     * returned when a single report is dismissed.
     */
    fun dismissAllCommentReports(dismissAllReportsForACommentOptions: DismissAllReportsForACommentRequestOptions, callback: (dismissAllReports: DismissAllReports?, error: String?) -> Unit)
    fun dismissAllCommentReports(dismissAllReportsForACommentOptions: DismissAllReportsForACommentRequestOptions, err: MelmeTixCallback<DismissAllReports>)

    /**
     * Dismissing one report returns that CommentReport, so the caller can read the report's state
     * after the change.
     */
    fun dismissCommentReport(dismissCommentReportOptions: DismissCommentReportRequestOptions, callback: (commentReport: CommentReport?, error: String?) -> Unit)
    fun dismissCommentReport(dismissCommentReportOptions: DismissCommentReportRequestOptions, err: MelmeTixCallback<CommentReport>)

    fun getCommentReport(commentReportOptions: GetCommentReportRequestOptions, callback: (commentReport: CommentReport?, error: String?) -> Unit)
    fun getCommentReport(commentReportOptions: GetCommentReportRequestOptions, err: MelmeTixCallback<CommentReport>)

    fun getCommentReports(getCommentReportsOptions: GetCommentReportsRequestOptions, pagination: MelmeTixPagination, callback: (comments: List<CommentReport>?, error: String?) -> Unit)
    fun getCommentReports(getCommentReportsOptions: GetCommentReportsRequestOptions, pagination: MelmeTixPagination, err: MelmeTixCallback<List<CommentReport>>)

    /**
     * Like deleteComment, this delivers only MelmeTixEmptyResponse, so no report object is
     * returned after deletion.
     */
    fun deleteCommentReport(deleteCommentReportOptions: DeleteCommentReportRequestOptions, callback: (response: MelmeTixEmptyResponse?, error: String?) -> Unit)
    fun deleteCommentReport(deleteCommentReportOptions: DeleteCommentReportRequestOptions, err: MelmeTixCallback<MelmeTixEmptyResponse>)

}
