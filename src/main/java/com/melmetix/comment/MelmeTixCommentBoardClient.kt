package com.melmetix.comment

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
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse

/**
 * Comment board and ban operations. Every call exists in two forms: one takes a MelmeTixCallback,
 * the other a lambda receiving a nullable result and a nullable error message.
 */
interface MelmeTixCommentBoardClient {
  /**
   * Call the function to get comment board.
   * @param pagination(MelmeTixPagination).
   * @param callback(MelmeTixCallback<List<CommentBoard>) It will provide us the list of comment
   * boards in list of CommentBoard data model on success and will provide us the error if failed to fetch data.
   */
  fun getCommentBoards(
    pagination: MelmeTixPagination,
    callback: MelmeTixCallback<List<CommentBoard>>
  )

  /**
   * Lambda form of getCommentBoards. It receives the board list or an error message.
   */
  fun getCommentBoards(
    pagination: MelmeTixPagination,
    callback: (List<CommentBoard>?, error: String?) -> Unit
  )

  /**
   * Call the function to get the details of a comment board.
   * @param options(GetCommentBoardDetailRequestOptions).
   * @param callback(MelmeTixCallback<CommentBoard>) It will provide us the commentBoard on success
   * and will provide us the error if failed to fetch data.
   */

  fun getCommentBoardDetails(
    options: GetCommentBoardDetailRequestOptions,
    callback: MelmeTixCallback<CommentBoard>
  )

  /**
   * Lambda form of getCommentBoardDetails. It receives the board or an error message.
   */
  fun getCommentBoardDetails(
    options: GetCommentBoardDetailRequestOptions,
    callback: (CommentBoard?, error: String?) -> Unit
  )

  /**
   * Specify the rules and metadata for creating a new comment board instance.
   * @param options(CreateCommentBoardRequestOptions).
   * @param callback(MelmeTixCallback<CommentBoard>) It will provide us the commentBoard on success
   * and will provide us the error if failed to fetch data.
   */

  fun createCommentBoard(
    options: CreateCommentBoardRequestOptions,
    callback: MelmeTixCallback<CommentBoard>,
  )

  /**
   * Lambda form of createCommentBoard. It receives the created board or an error message.
   */
  fun createCommentBoard(
    options: CreateCommentBoardRequestOptions,
    callback: (CommentBoard?, error: String?) -> Unit
  )

  /**
   * It can be used to update a CommentBoard.
   * @param options(UpdateCommentBoardRequestOptions).
   * @param callback(MelmeTixCallback<CommentBoard>) It will provide us the commentBoard on success
   * and will provide us the error if failed to fetch data.
   */
  fun updateCommentBoard(
    options: UpdateCommentBoardRequestOptions,
    callback: MelmeTixCallback<CommentBoard>
  )

  /**
   * Lambda form of updateCommentBoard. It receives the updated board or an error message.
   */
  fun updateCommentBoard(
    options: UpdateCommentBoardRequestOptions,
    callback: (CommentBoard?, error: String?) -> Unit
  )

  /**
   * It can be used to delete CommentBoard.
   * @param options(DeleteCommentBoardRequestOptions).
   * @param callback(MelmeTixCallback<MelmeTixEmptyResponse>) It will provide us an empty response on success
   * and will provide us the error if failed.
   */
  fun deleteCommentBoards(
    options: DeleteCommentBoardRequestOptions,
    callback: MelmeTixCallback<MelmeTixEmptyResponse>
  )

  /**
   * Lambda form of deleteCommentBoards. It receives an empty response or an error message.
   */
  fun deleteCommentBoards(
    options: DeleteCommentBoardRequestOptions,
    callback: (MelmeTixEmptyResponse?, error: String?) -> Unit
  )

  /**
   * It can be used to ban a user from CommentBoard.
   * @param options(CreateCommentBanRequestOptions).
   * @param callback(MelmeTixCallback<CommentBoardBanDetails>) It will provide us the CommentBoardBanDetails on success
   * and will provide us the error if failed.
   */
  fun createCommentBoardBan(
    options: CreateCommentBanRequestOptions,
    callback: MelmeTixCallback<CommentBoardBanDetails>,
  )

  /**
   * Lambda form of createCommentBoardBan. The second parameter carries the error message.
   */
  fun createCommentBoardBan(
    options: CreateCommentBanRequestOptions,
    callback: (CommentBoardBanDetails?, String?) -> Unit
  )

  /**
   * Lists bans matching options. Pagination selects which page is fetched.
   */
  fun getCommentBoardBans(
    options: ListCommentBoardBanRequestOptions?,
    pagination: MelmeTixPagination,
    callback: MelmeTixCallback<List<CommentBoardBanDetails>>
  )

  /**
   * Lambda form of getCommentBoardBans. The second parameter carries the error message.
   */
  fun getCommentBoardBans(
    options: ListCommentBoardBanRequestOptions?,
    pagination: MelmeTixPagination,
    callback: (List<CommentBoardBanDetails>?, String?) -> Unit
  )

  /**
   * Fetches the details of a single ban described by options.
   */
  fun getCommentBoardBan(
    options: GetBanDetailsRequestOptions,
    callback: MelmeTixCallback<CommentBoardBanDetails>,
  )

  /**
   * Lambda form of getCommentBoardBan. It receives the ban details or an error message.
   */
  fun getCommentBoardBan(
    options: GetBanDetailsRequestOptions,
    callback: (CommentBoardBanDetails?, error: String?) -> Unit
  )

  /**
   * The callback's type argument is nullable here, unlike in deleteCommentBoards.
   */
  fun deleteCommentBoardBan(
    options: DeleteCommentBanRequestOption,
    callback: MelmeTixCallback<MelmeTixEmptyResponse?>
  )

  /**
   * Lambda form of deleteCommentBoardBan. It receives an empty response or an error message.
   */
  fun deleteCommentBoardBan(
    options: DeleteCommentBanRequestOption,
    callback: (MelmeTixEmptyResponse?, error: String?) -> Unit
  )
}
