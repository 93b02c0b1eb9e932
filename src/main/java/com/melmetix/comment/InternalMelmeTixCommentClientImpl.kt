/*
 * Each operation runs inside safeCallBack, whose block receives a pair: first supplies the access
 * token sent with every request, and second carries the report urls. Comment urls come instead
 * from the board, which is obtained through commentBoardClient when a method awaits
 * commentBoardOnce. List methods resolve their url with pageUrl, send the request, parse it with
 * processResult and store the returned page under a key built from the options; the next NEXT or
 * PREVIOUS call for that key reads it. The MelmeTixCallback overloads only adapt the callback and
 * call the lambda versions.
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
import com.melmetix.BaseClient
import com.melmetix.comment.models.CommentBoard
import com.melmetix.comment.models.GetCommentBoardDetailRequestOptions
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.common.toNewCallback
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.network.NetworkApiClient
import com.melmetix.serialization.processResult
import com.melmetix.serialization.toJsonString
import com.melmetix.utils.Once
import com.melmetix.utils.PaginationResponse
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.suspendCoroutine

/**
 * The comments of one board. The board (read once) gives the comments url and the comment url
 * template; reports live at the configuration's report urls. List calls remember their last page
 * per options, so NEXT and PREVIOUS continue from it.
 */
internal class InternalMelmeTixCommentClientImpl(
    configurationOnce: Once<SdkConfiguration>,
    currentProfileOnce: Once<MelmeTixProfile>,
    sdkScope: CoroutineScope,
    uiScope: CoroutineScope,
    internal val networkApiClient: NetworkApiClient,
    private val commentBoardClient: MelmeTixCommentBoardClient,
    private val commentBoardId: String
) : BaseClient(configurationOnce, currentProfileOnce, sdkScope, uiScope), MelmeTixCommentClient {

    /**
     * suspendCoroutine bridges the callback API. It hands its continuation to
     * CommentBoardDetailCallback, and the awaiting method stays suspended until that continuation
     * is resumed.
     */
    private val commentBoardOnce = Once<CommentBoard> {
        suspendCoroutine {
            commentBoardClient.getCommentBoardDetails(
                GetCommentBoardDetailRequestOptions(commentBoardId),
                CommentBoardDetailCallback(it)
            )
        }
    }

    /**
     * Holds the last page per comment list, keyed by the options' toString, with replies prefixed
     * by "replies:". Two option objects with equal string forms share one position, while a
     * changed filter starts a separate one. Nothing in this class removes entries.
     */
    private val commentPages = mutableMapOf<String, PaginationResponse<Comment>>()
    /**
     * Report lists have their own map, so a comment list and a report list with equal keys do not
     * overwrite each other.
     */
    private val reportPages = mutableMapOf<String, PaginationResponse<CommentReport>>()

    /**
     * Every literal {comment_id} is replaced by the id as given: a template ending in
     * /comments/{comment_id}/ with id 42 ends in /comments/42/.
     */
    private suspend fun commentUrl(commentId: String) =
        commentBoardOnce().commentDetailUrlTemplate.replace("{comment_id}", commentId)

    /** The url of the page to load: FIRST (or nothing loaded yet) is firstUrl, else the stored link. */
    private fun <T> pageUrl(
        pages: Map<String, PaginationResponse<T>>,
        key: String,
        pagination: MelmeTixPagination,
        firstUrl: String
    ): String {
        // The stored page for this key, or null when this list has not been loaded yet.
        val last = pages[key]
        // The elvis after this when covers every branch. Since firstUrl is non-null, the exception
        // can only come from a stored page whose next or previous link is null, such as NEXT after
        // the last page. The stored page stays as it was, so repeating that NEXT fails again.
        return when {
            // With nothing stored, NEXT and PREVIOUS also start at firstUrl, so a first call made
            // with NEXT still returns page one.
            last == null || pagination == MelmeTixPagination.FIRST -> firstUrl
            // Every value other than FIRST and NEXT falls to the else branch and follows the
            // previous link.
            pagination == MelmeTixPagination.NEXT -> last.next
            else -> last.previous
        } ?: throw Exception("No More data to load")
    }

    override fun getComment(getCommentOptions: GetCommentRequestOptions, callback: (comment: Comment?, error: String?) -> Unit) =
        safeCallBack(callback) {
            // A plain GET on the filled comment url, with no query parameters.
            networkApiClient.get(commentUrl(getCommentOptions.commentId), it.first.accessToken)
                .processResult<Comment>()
        }

    override fun addComment(addCommentRequestOptions: AddCommentRequestOptions, callback: (comment: Comment?, error: String?) -> Unit) =
        safeCallBack(callback) {
            // Sets the board id on the caller's own options object before serialising. The body
            // therefore names this client's board whatever the caller set, and the object keeps
            // that value afterwards.
            addCommentRequestOptions.commentBoardId = commentBoardId
            networkApiClient.post(
                commentBoardOnce().commentsUrl,
                addCommentRequestOptions.toJsonString(),
                it.first.accessToken
            ).processResult<Comment>()
        }

    override fun addCommentReply(addCommentReplyRequestOptions: AddCommentReplyRequestOptions, callback: (comment: Comment?, error: String?) -> Unit) =
        safeCallBack(callback) {
            addCommentReplyRequestOptions.commentBoardId = commentBoardId
            // Replies are posted to the same comments url as new comments; only the serialised
            // options differ.
            networkApiClient.post(
                commentBoardOnce().commentsUrl,
                addCommentReplyRequestOptions.toJsonString(),
                it.first.accessToken
            ).processResult<Comment>()
        }

    override fun getComments(getCommentsRequestOptions: GetCommentsRequestOptions, pagination: MelmeTixPagination, callback: (comments: List<Comment>?, error: String?) -> Unit) =
        safeCallBack(callback) {
            val key = getCommentsRequestOptions.toString()
            // The board's comments url is awaited even when a stored link will be used instead,
            // because it is evaluated as an argument.
            val url = pageUrl(commentPages, key, pagination, commentBoardOnce().commentsUrl)
            // Only set filters become parameters. Sorting NEWEST alone gives ordering=-created_at,
            // and no filters give an empty list.
            val query = buildList {
                getCommentsRequestOptions.sorting?.let { add("ordering" to it.key) }
                getCommentsRequestOptions.repliedSince?.let { add("replied_since" to it) }
                getCommentsRequestOptions.repliedUntil?.let { add("replied_until" to it) }
                getCommentsRequestOptions.isReported?.let { add("is_reported" to it) }
            }
            // The same filters are sent for every page, including when url is a stored link. The
            // page is stored before its results are returned, so if processResult throws, the
            // earlier page stays stored.
            networkApiClient.get(url, it.first.accessToken, query)
                .processResult<PaginationResponse<Comment>>()
                .also { page -> commentPages[key] = page }
                .results
        }

    override fun editComment(updateCommentRequestOptions: UpdateCommentRequestOptions, callback: (comment: Comment?, error: String?) -> Unit) =
        safeCallBack(callback) {
            // Edits go as a PATCH to the comment's own url with the serialised options as body.
            networkApiClient.patch(
                commentUrl(updateCommentRequestOptions.commentId),
                updateCommentRequestOptions.toJsonString(),
                it.first.accessToken
            ).processResult<Comment>()
        }

    override fun getCommentReplies(getCommentRepliesRequestOptions: GetCommentRepliesRequestOptions, pagination: MelmeTixPagination, callback: (comments: List<Comment>?, error: String?) -> Unit) =
        safeCallBack(callback) {
            val key = "replies:$getCommentRepliesRequestOptions"
            // The replies url is only known from the parent comment, so an extra GET fetches it.
            // That GET runs under exactly the condition in which pageUrl returns firstUrl, so the
            // "" placeholder is never used.
            val firstUrl = if (commentPages[key] == null || pagination == MelmeTixPagination.FIRST) {
                networkApiClient.get(commentUrl(getCommentRepliesRequestOptions.commentId), it.first.accessToken)
                    .processResult<Comment>().repliesUrl
            } else {
                ""
            }
            val url = pageUrl(commentPages, key, pagination, firstUrl)
            // Replies accept only the sorting parameter; listOfNotNull gives an empty list when no
            // sorting is set.
            val query = listOfNotNull(getCommentRepliesRequestOptions.sorting?.let { sorting -> "ordering" to sorting.key })
            // Reply pages share commentPages with top-level lists, and the key prefix keeps them
            // apart.
            networkApiClient.get(url, it.first.accessToken, query)
                .processResult<PaginationResponse<Comment>>()
                .also { page -> commentPages[key] = page }
                .results
        }

    override fun deleteComment(deleteCommentOptions: DeleteCommentRequestOptions, callback: (commentDeleteResponse: MelmeTixEmptyResponse?, error: String?) -> Unit) =
        safeCallBack(callback) {
            networkApiClient.delete(commentUrl(deleteCommentOptions.commentId), it.first.accessToken)
                .processResult<MelmeTixEmptyResponse>()
        }

    override fun createCommentReport(createCommentReportOptions: CreateCommentReportRequestOptions, callback: (createCommentReport: CommentReport?, error: String?) -> Unit) =
        safeCallBack(callback) {
            // Reports are posted to a url from the pair rather than from the board, so the board
            // is not awaited here.
            networkApiClient.post(
                it.second.commentReportsUrl,
                createCommentReportOptions.toJsonString(),
                it.first.accessToken
            ).processResult<CommentReport>()
        }

    override fun dismissAllCommentReports(dismissAllReportsForACommentOptions: DismissAllReportsForACommentRequestOptions, callback: (dismissAllReports: DismissAllReports?, error: String?) -> Unit) =
        safeCallBack(callback) {
            // This takes two requests. The comment is read first because the dismiss url comes
            // from its dismissReportedCommentUrl, and that url then gets a PATCH with no body.
            val comment = networkApiClient.get(commentUrl(dismissAllReportsForACommentOptions.commentId), it.first.accessToken)
                .processResult<Comment>()
            processDismissAllCommentReportsResult(
                networkApiClient.patch(comment.dismissReportedCommentUrl, null, it.first.accessToken)
            )
        }

    override fun dismissCommentReport(dismissCommentReportOptions: DismissCommentReportRequestOptions, callback: (commentReport: CommentReport?, error: String?) -> Unit) =
        safeCallBack(callback) { dismissCommentReportCoroutine(dismissCommentReportOptions, it) }

    override fun getCommentReport(commentReportOptions: GetCommentReportRequestOptions, callback: (commentReport: CommentReport?, error: String?) -> Unit) =
        safeCallBack(callback) {
            // Every {comment_report_id} in the template is replaced by the report id as given.
            networkApiClient.get(
                it.second.commentReportDetailUrlTemplate.replace("{comment_report_id}", commentReportOptions.commentReportId),
                it.first.accessToken
            ).processResult<CommentReport>()
        }

    override fun getCommentReports(getCommentReportsOptions: GetCommentReportsRequestOptions, pagination: MelmeTixPagination, callback: (comments: List<CommentReport>?, error: String?) -> Unit) =
        safeCallBack(callback) {
            val key = getCommentReportsOptions.toString()
            // The first page url comes from the pair, so report lists, unlike comment lists, never
            // wait for the board.
            val url = pageUrl(reportPages, key, pagination, it.second.commentReportsUrl)
            val query = buildList {
                // Status PENDING becomes report_status=pending, while board id and comment id are
                // sent as given.
                getCommentReportsOptions.reportStatus?.let { add("report_status" to it.key) }
                getCommentReportsOptions.commentBoardId?.let { add("comment_board_id" to it) }
                getCommentReportsOptions.commentId?.let { add("comment_id" to it) }
            }
            networkApiClient.get(url, it.first.accessToken, query)
                .processResult<PaginationResponse<CommentReport>>()
                .also { page -> reportPages[key] = page }
                .results
        }

    /**
     * Passes this client, the options and the pair on to deleteCommentReportRequest.
     */
    override fun deleteCommentReport(deleteCommentReportOptions: DeleteCommentReportRequestOptions, callback: (response: MelmeTixEmptyResponse?, error: String?) -> Unit) =
        safeCallBack(callback) { deleteCommentReportRequest(this, deleteCommentReportOptions, it) }

    /**
     * Each MelmeTixCallback overload from here on converts its callback with toNewCallback and
     * calls the lambda overload of the same name, so behaviour changes belong only in the methods
     * above.
     */
    override fun getComment(getCommentOptions: GetCommentRequestOptions, err: MelmeTixCallback<Comment>) =
        getComment(getCommentOptions, err.toNewCallback())

    override fun addComment(addCommentRequestOptions: AddCommentRequestOptions, err: MelmeTixCallback<Comment>) =
        addComment(addCommentRequestOptions, err.toNewCallback())

    override fun addCommentReply(addCommentReplyRequestOptions: AddCommentReplyRequestOptions, err: MelmeTixCallback<Comment>) =
        addCommentReply(addCommentReplyRequestOptions, err.toNewCallback())

    override fun getComments(getCommentsRequestOptions: GetCommentsRequestOptions, pagination: MelmeTixPagination, err: MelmeTixCallback<List<Comment>>) =
        getComments(getCommentsRequestOptions, pagination, err.toNewCallback())

    override fun editComment(updateCommentRequestOptions: UpdateCommentRequestOptions, err: MelmeTixCallback<Comment>) =
        editComment(updateCommentRequestOptions, err.toNewCallback())

    override fun getCommentReplies(getCommentRepliesRequestOptions: GetCommentRepliesRequestOptions, pagination: MelmeTixPagination, err: MelmeTixCallback<List<Comment>>) =
        getCommentReplies(getCommentRepliesRequestOptions, pagination, err.toNewCallback())

    override fun deleteComment(deleteCommentOptions: DeleteCommentRequestOptions, err: MelmeTixCallback<MelmeTixEmptyResponse>) =
        deleteComment(deleteCommentOptions, err.toNewCallback())

    override fun createCommentReport(createCommentReportOptions: CreateCommentReportRequestOptions, err: MelmeTixCallback<CommentReport>) =
        createCommentReport(createCommentReportOptions, err.toNewCallback())

    override fun dismissAllCommentReports(dismissAllReportsForACommentOptions: DismissAllReportsForACommentRequestOptions, err: MelmeTixCallback<DismissAllReports>) =
        dismissAllCommentReports(dismissAllReportsForACommentOptions, err.toNewCallback())

    override fun dismissCommentReport(dismissCommentReportOptions: DismissCommentReportRequestOptions, err: MelmeTixCallback<CommentReport>) =
        dismissCommentReport(dismissCommentReportOptions, err.toNewCallback())

    override fun getCommentReport(commentReportOptions: GetCommentReportRequestOptions, err: MelmeTixCallback<CommentReport>) =
        getCommentReport(commentReportOptions, err.toNewCallback())

    override fun getCommentReports(getCommentReportsOptions: GetCommentReportsRequestOptions, pagination: MelmeTixPagination, err: MelmeTixCallback<List<CommentReport>>) =
        getCommentReports(getCommentReportsOptions, pagination, err.toNewCallback())

    override fun deleteCommentReport(deleteCommentReportOptions: DeleteCommentReportRequestOptions, err: MelmeTixCallback<MelmeTixEmptyResponse>) =
        deleteCommentReport(deleteCommentReportOptions, err.toNewCallback())
}
