/*
 * Implements the comment board client by turning each call into one HTTP request through the
 * network client and returning the parsed model through a callback. Every request body runs inside
 * safeCallBack from the base class. That helper hands the block a pair: the first element supplies
 * the access token, and the second supplies the endpoint URLs and the client id. The two list
 * methods store the last page response in a map, so a later NEXT or PREVIOUS call can follow that
 * page's links. Each overload that takes a MelmeTixCallback only converts it and calls the lambda
 * form, so both forms share the same request logic.
 */
package com.melmetix.comment

import com.melmetix.BaseClient
import com.melmetix.comment.models.CommentBoard
import com.melmetix.comment.models.CommentBoardBanDetails
import com.melmetix.comment.models.CreateCommentBanRequestOptions
import com.melmetix.comment.models.CreateCommentBoardRequestOptions
import com.melmetix.comment.models.DeleteCommentBanRequestOption
import com.melmetix.comment.models.DeleteCommentBoardRequestOptions
import com.melmetix.comment.models.GetBanDetailsRequestOptions
import com.melmetix.comment.models.GetCommentBoardDetailRequestOptions
import com.melmetix.comment.models.ListCommentBoardBanRequestOptions
import com.melmetix.comment.models.UpdateCommentBoardRequestOptions
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.common.toNewCallback
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkApiClient
import com.melmetix.serialization.processResult
import com.melmetix.serialization.toJsonString
import com.melmetix.utils.Once
import com.melmetix.utils.PaginationResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Pagination cursors live in instance maps, so only calls made on the same instance share page
 * positions.
 */
internal class InternalMelmeTixCommentBoardClientImpl(
    configurationOnce: Once<SdkConfiguration>,
    currentProfileOnce: Once<MelmeTixProfile>,
    sdkScope: CoroutineScope,
    uiScope: CoroutineScope,
    networkApiClient: NetworkApiClient,
) : BaseClient(
    configurationOnce,
    currentProfileOnce,
    sdkScope,
    uiScope
),
    MelmeTixCommentBoardClient {
    internal val networkApiClient: NetworkApiClient

    init {
        this.networkApiClient = networkApiClient
    }

    // Last page response per client id, used for NEXT/PREVIOUS pagination
    private var commentBoardsResult: MutableMap<String, PaginationResponse<CommentBoard>> =
        mutableMapOf()

    // Last page response per request options, used for NEXT/PREVIOUS pagination
    private var commentBoardsBanResult: MutableMap<String, PaginationResponse<CommentBoardBanDetails>> =
        mutableMapOf()


    override fun createCommentBoard(
        createCommentBoardRequestOptions: CreateCommentBoardRequestOptions,
        melmeTixCallback: (CommentBoard?, String?) -> Unit
    ) {
        safeCallBack(melmeTixCallback) {
            // The whole options object is serialized as the POST body and sent to the base comment
            // boards URL without an id segment.
            val json = networkApiClient.post(
                it.second.commentBoardsUrl,
                createCommentBoardRequestOptions.toJsonString(),
                it.first.accessToken
            )
            // The value this line returns becomes the result that safeCallBack delivers to the
            // callback.
            json.processResult<CommentBoard>()
        }
    }

    override fun createCommentBoardBan(
        banCommentBoardRequestOptions: CreateCommentBanRequestOptions,
        melmeTixCallback: (CommentBoardBanDetails?, String?) -> Unit
    ) {
        safeCallBack(melmeTixCallback) {
            // Same flow as board creation, but it posts to the ban endpoint and parses the reply
            // as ban details.
            val json = networkApiClient.post(
                it.second.commentBoardBanUrl,
                banCommentBoardRequestOptions.toJsonString(),
                it.first.accessToken
            )
            json.processResult<CommentBoardBanDetails>()
        }
    }

    override fun deleteCommentBoardBan(
        deleteCommentBanRequestOptions: DeleteCommentBanRequestOption,
        melmeTixCallback: (MelmeTixEmptyResponse?, String?) -> Unit
    ) {
        safeCallBack(melmeTixCallback) {
            // The path is the base URL, then the ban id, then a trailing slash. Nothing is
            // inserted between the base and the id, so the base URL must already end with its
            // separator.
            networkApiClient.delete(
                "${it.second.commentBoardBanUrl}${deleteCommentBanRequestOptions.commentBoardBanId}/",
                it.first.accessToken
            ).processResult<MelmeTixEmptyResponse>()
        }
    }

    override fun deleteCommentBoards(
        deleteCommentBoardRequestOptions: DeleteCommentBoardRequestOptions,
        melmeTixCallback: (MelmeTixEmptyResponse?, String?) -> Unit
    ) {
        safeCallBack(melmeTixCallback) {
            // Uses the same base-plus-id-plus-slash pattern as the ban delete, so the board id
            // must not carry its own slashes.
            networkApiClient.delete(
                "${it.second.commentBoardsUrl}${deleteCommentBoardRequestOptions.commentBoardId}/",
                it.first.accessToken
            ).processResult<MelmeTixEmptyResponse>()
        }
    }

    override fun getCommentBoardBan(
        getBanDetailsRequestOptions: GetBanDetailsRequestOptions,
        melmeTixCallback: (CommentBoardBanDetails?, String?) -> Unit
    ) {
        safeCallBack(melmeTixCallback) {
            // Empty query list: the ban id in the path is the only selector.
            networkApiClient.get(
                "${it.second.commentBoardBanUrl}${getBanDetailsRequestOptions.commentBoardBanId}/",
                it.first.accessToken,
                emptyList()
            ).processResult<CommentBoardBanDetails>()
        }
    }

    override fun getCommentBoardBans(
        options: ListCommentBoardBanRequestOptions?,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: (List<CommentBoardBanDetails>?, String?) -> Unit
    ) {
        safeCallBack(melmeTixCallback) {
            // Picks the URL to fetch. With no cached page for these options, the base URL is used
            // whatever pagination value is passed, so a first NEXT behaves like FIRST. Example:
            // after a first page whose next is set and whose previous is null, NEXT fetches next,
            // while PREVIOUS finds null and throws before any request is sent.
            val nextUrl =
                when (val nextResponse =
                    commentBoardsBanResult[options.toString()]) {
                    null -> it.second.commentBoardBanUrl
                    else -> when (melmeTixPagination) {
                        MelmeTixPagination.FIRST -> it.second.commentBoardBanUrl
                        MelmeTixPagination.NEXT -> nextResponse.next
                        MelmeTixPagination.PREVIOUS -> nextResponse.previous
                    }
                } ?: throw Exception("No More data to load")
            // These filters are sent on every page, including when nextUrl came from the server's
            // next or previous link.
            val queryParams = mutableListOf<Pair<String, String>>()
            options?.apply {
                commentBoardId?.let { queryParams.add("comment_board_id" to it) }
                profileId?.let { queryParams.add("profile_id" to it) }
            }
            val result =
                networkApiClient.get(nextUrl, it.first.accessToken, queryParams)
            val commentBoardBanResult =
                result.processResult<PaginationResponse<CommentBoardBanDetails>>()
            // The cache is overwritten before results is checked, so a page with null results
            // still moves the cursor. A FIRST call also resets the stored cursor to the new first
            // page.
            commentBoardsBanResult[options.toString()] = commentBoardBanResult

            // Only the page's items reach the caller; the next and previous links stay in the
            // cache.
            return@safeCallBack commentBoardBanResult.results
                ?: throw Exception("No More data to load")
        }
    }

    override fun getCommentBoardDetails(
        getCommentBoardDetailRequestOptions: GetCommentBoardDetailRequestOptions,
        melmeTixCallback: (CommentBoard?, String?) -> Unit
    ) {
        safeCallBack(melmeTixCallback) {
            // Fetches a single board by id. The reply is parsed as one CommentBoard, not as a
            // paginated list.
            networkApiClient.get(
                "${it.second.commentBoardsUrl}${getCommentBoardDetailRequestOptions.commentBoardId}/",
                it.first.accessToken,
                emptyList()
            ).processResult<CommentBoard>()
        }
    }

    override fun getCommentBoards(melmeTixPagination: MelmeTixPagination, melmeTixCallback: (List<CommentBoard>?, String?) -> Unit) {
        safeCallBack(melmeTixCallback) {
            // Cursor state is keyed by the configured client id, so all board listings on this
            // instance share one page position. The URL is chosen as in getCommentBoardBans: base
            // URL on a cache miss or FIRST, otherwise the stored next or previous link, which
            // throws when null.
            val nextUrl = when (val nextResponse = commentBoardsResult[it.second.clientId]) {
                null -> it.second.commentBoardsUrl
                else -> when (melmeTixPagination) {
                    MelmeTixPagination.FIRST -> it.second.commentBoardsUrl
                    MelmeTixPagination.NEXT -> nextResponse.next
                    MelmeTixPagination.PREVIOUS -> nextResponse.previous
                }
            } ?: throw Exception("No More data to load")
            // The client_id query parameter limits the listing to this configuration's client and
            // is sent on every page.
            val result = networkApiClient.get(
                nextUrl,
                it.first.accessToken,
                listOf(
                    "client_id" to it.second.clientId
                )
            )
            val commentBoardResult = result.processResult<PaginationResponse<CommentBoard>>()
            // Stored before results is checked, matching the ban listing's order.
            commentBoardsResult[it.second.clientId] = commentBoardResult

            commentBoardResult.results ?: throw Exception("No More data to load")
        }
    }

    override fun updateCommentBoard(
        updateCommentBoardRequestOptions: UpdateCommentBoardRequestOptions,
        melmeTixCallback: (CommentBoard?, String?) -> Unit
    ) {
        safeCallBack(melmeTixCallback) {
            // Uses PATCH with the full serialized options as the body. The board id is used for
            // the path and is also included in the body along with the other fields.
            networkApiClient.patch(
                "${it.second.commentBoardsUrl}${updateCommentBoardRequestOptions.commentBoardId}/",
                updateCommentBoardRequestOptions.toJsonString(),
                it.first.accessToken
            ).processResult<CommentBoard>()
        }
    }


    /**
     * Each MelmeTixCallback overload only adapts the callback and delegates to the lambda version,
     * so request logic lives in one place.
     */
    override fun createCommentBoard(
        createCommentBoardRequestOptions: CreateCommentBoardRequestOptions,
        melmeTixCallback: MelmeTixCallback<CommentBoard>
    ) {
        createCommentBoard(createCommentBoardRequestOptions, melmeTixCallback.toNewCallback())
    }

    override fun createCommentBoardBan(
        banCommentBoardRequestOptions: CreateCommentBanRequestOptions,
        melmeTixCallback: MelmeTixCallback<CommentBoardBanDetails>
    ) {
        createCommentBoardBan(banCommentBoardRequestOptions, melmeTixCallback.toNewCallback())
    }

    override fun deleteCommentBoardBan(
        deleteCommentBanRequestOptions: DeleteCommentBanRequestOption,
        melmeTixCallback: MelmeTixCallback<MelmeTixEmptyResponse?>
    ) {
        // The callback here is typed with a nullable MelmeTixEmptyResponse, unlike
        // deleteCommentBoards, but it is adapted the same way.
        deleteCommentBoardBan(deleteCommentBanRequestOptions, melmeTixCallback.toNewCallback())
    }

    override fun deleteCommentBoards(
        deleteCommentBoardRequestOptions: DeleteCommentBoardRequestOptions,
        melmeTixCallback: MelmeTixCallback<MelmeTixEmptyResponse>
    ) {
        deleteCommentBoards(deleteCommentBoardRequestOptions, melmeTixCallback.toNewCallback())
    }

    override fun getCommentBoardBan(
        getBanDetailsRequestOptions: GetBanDetailsRequestOptions,
        melmeTixCallback: MelmeTixCallback<CommentBoardBanDetails>
    ) {
        getCommentBoardBan(getBanDetailsRequestOptions, melmeTixCallback.toNewCallback())
    }

    override fun getCommentBoardBans(
        options: ListCommentBoardBanRequestOptions?,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: MelmeTixCallback<List<CommentBoardBanDetails>>
    ) {
        // Passes the options through unchanged, so null options here also use the shared "null"
        // cursor in the lambda form.
        getCommentBoardBans(options, melmeTixPagination, melmeTixCallback.toNewCallback())
    }

    override fun getCommentBoardDetails(
        getCommentBoardDetailRequestOptions: GetCommentBoardDetailRequestOptions,
        melmeTixCallback: MelmeTixCallback<CommentBoard>
    ) {
        getCommentBoardDetails(
            getCommentBoardDetailRequestOptions,
            melmeTixCallback.toNewCallback()
        )
    }

    override fun getCommentBoards(melmeTixPagination: MelmeTixPagination, melmeTixCallback: MelmeTixCallback<List<CommentBoard>>) {
        // Pagination state stays in the lambda form, so the two overloads advance the same cursor.
        getCommentBoards(melmeTixPagination, melmeTixCallback.toNewCallback())
    }

    override fun updateCommentBoard(
        updateCommentBoardRequestOptions: UpdateCommentBoardRequestOptions,
        melmeTixCallback: MelmeTixCallback<CommentBoard>
    ) {
        updateCommentBoard(updateCommentBoardRequestOptions, melmeTixCallback.toNewCallback())
    }
}
