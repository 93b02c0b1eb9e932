/*
 * Tests the comment clients in two ways. The first test drives getComments over a FakeNetwork
 * whose responses map holds the application configuration, the profile, board b1 and two linked
 * comment pages, so paging can follow only the next and previous links those pages carry. The
 * second runs against StandInBackend and checks that an update of a comment board keeps the fields
 * it leaves out. Every callback answer is turned into a (value, error) pair before the assertions.
 */
package com.melmetix

import backend.StandInBackend
import com.melmetix.comment.comment
import com.melmetix.comment.commentBoard
import com.melmetix.comment.models.CommentBoard
import com.melmetix.comment.models.CreateCommentBoardRequestOptions
import com.melmetix.comment.models.GetCommentBoardDetailRequestOptions
import com.melmetix.comment.models.GetCommentsRequestOptions
import com.melmetix.comment.models.UpdateCommentBoardRequestOptions
import com.melmetix.common.AccessTokenDelegate
import com.melmetix.common.MelmeTixKotlin
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommentClientTest {
    private val api = "http://sdk.test"
    /**
     * Bodies keyed by full URL: the application points comment_boards_url at /boards/, board b1
     * points comments_url at the first page, page one links next to page two, and page two links
     * previous back to page one and has no next.
     */
    private val responses = mapOf(
        "$api/api/v1/applications/c1/" to """{"client_id":"c1","profile_url":"$api/profile/","comment_boards_url":"$api/boards/"}""",
        "$api/profile/" to """{"id":"p1","access_token":"t1","block_profile_url":"$api/blocks/","block_profile_list_template":"$api/blocks/?blocked_profile_id={blocked_profile_id}","blocked_profile_ids_url":"$api/blocks/ids/"}""",
        "$api/boards/b1/" to """{"id":"b1","client_id":"c1","comments_url":"$api/comments/"}""",
        "$api/comments/" to """{"results":[{"id":"c1"}],"next":"$api/comments/2","previous":null}""",
        "$api/comments/2" to """{"results":[{"id":"c2"}],"next":null,"previous":"$api/comments/"}"""
    )

    /**
     * Any URL missing from responses answers 404.
     */
    private val network = FakeNetwork({ responses[it] })

    @Test
    fun pagesFollowTheLinksOfTheLastPageUntilThereIsNone() {
        val scope = CoroutineScope(Dispatchers.Default)
        // The token delegate always answers t1 and ignores whatever it is asked to store.
        val sdk = MelmeTixKotlin("c1", object : AccessTokenDelegate {
            override fun getAccessToken() = "t1"
            override fun storeAccessToken(accessToken: String?) {}
        }, network, api, scope, scope)
        val comments = sdk.comment("b1")
        // Like await, but the wait result is not asserted: if no answer comes within 10 s, the
        // pair stays (null, null).
        fun page(pagination: MelmeTixPagination): Pair<List<String>?, String?> {
            val done = CountDownLatch(1)
            var result: Pair<List<String>?, String?> = null to null
            comments.getComments(GetCommentsRequestOptions(), pagination) { list, error ->
                result = list?.map { it.id } to error
                done.countDown()
            }
            done.await(10, TimeUnit.SECONDS)
            return result
        }
        // The paging position is kept in comments: FIRST loads page one and NEXT follows its link
        // to page two.
        assertEquals(listOf("c1") to null, page(MelmeTixPagination.FIRST))
        assertEquals(listOf("c2") to null, page(MelmeTixPagination.NEXT))
        // Page two's next is null, so a further NEXT answers this error and no list, and the
        // position stays on page two.
        assertEquals(null to "No More data to load", page(MelmeTixPagination.NEXT))
        // PREVIOUS goes from page two back to page one.
        assertEquals(listOf("c1") to null, page(MelmeTixPagination.PREVIOUS))
    }

    /**
     * Runs after both tests, although only the second one starts StandInBackend.
     */
    @After
    fun stop() = StandInBackend.stop()

    @Test
    fun anUpdateChangesWhatItSendsOfABoardAndKeepsTheRest() {
        StandInBackend.start()
        val boards = standInUser().commentBoard()
        // Creates a board with custom id match-1, title Match day and replyDepth 2.
        val board = await<CommentBoard> { boards.createCommentBoard(CreateCommentBoardRequestOptions("match-1", "Match day", replyDepth = 2), it) }.first!!

        // Sends the board id, null in the second position, a new title and allowComments false;
        // the update must answer with no error.
        val updated = await<CommentBoard> { boards.updateCommentBoard(UpdateCommentBoardRequestOptions(board.id, null, "Full time", allowComments = false), it) }
        assertEquals(null, updated.second)
        val read = await<CommentBoard> { boards.getCommentBoardDetails(GetCommentBoardDetailRequestOptions(board.id), it) }.first!!
        // On a fresh read, customId and repliesDepth keep their values from creation, while title
        // and allowComments show the update.
        assertEquals(listOf("match-1", "Full time", false, 2), listOf(read.customId, read.title, read.allowComments, read.repliesDepth))
    }
}
