package launcher

import android.app.Application
import android.os.Looper
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import backend.StandInBackend
import com.melmetix.comment.comment
import com.melmetix.comment.commentBoard
import com.melmetix.comment.models.AddCommentReplyRequestOptions
import com.melmetix.comment.models.AddCommentRequestOptions
import com.melmetix.comment.models.CommentBoard
import com.melmetix.comment.models.CreateCommentBoardRequestOptions
import com.melmetix.comment.models.CreateCommentReportRequestOptions
import com.melmetix.comment.models.GetCommentRepliesRequestOptions
import com.melmetix.comment.models.GetCommentsRequestOptions
import com.melmetix.common.AccessTokenDelegate
import com.melmetix.common.MelmeTixKotlin
import com.melmetix.common.profile
import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.chat
import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.core.services.messaging.proxies.WidgetLifeCycleEventsListener
import com.melmetix.engagementsdk.createChatSession
import com.melmetix.engagementsdk.fetchWidgetDetails
import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.engagementsdk.widget.view.WidgetView
import com.melmetix.engagementsdk.widget.viewModel.WidgetStates
import com.melmetix.utils.CoreEpochTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The engagement SDK's public clients against the stand-ins (`mvn -B -o test -Dtest=SdkExample`):
 * two users chat in a room, a comment thread is written and read back, and a poll takes a vote.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkExample {
    /** Waits for [read] to give a value, idling the main thread (where EngagementSDK answers). */
    private fun <T> awaitMain(read: () -> T?): T {
        // Idling comes before each read, so callbacks posted to the main looper have already run
        // when read is polled. The 20 ms sleep lets work on other threads move on between polls. A
        // null from read means no answer yet, and polling goes on until the deadline.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); read()?.let { return it }; Thread.sleep(20) }
        // Reached only when read gave null on every poll for the whole ten seconds.
        error("no answer in 10 s")
    }

    /**
     * Turns a callback call into a blocking one: request is handed a callback taking a value and
     * an error string, and the value is returned once the callback has run. If the value is null,
     * the run fails with the error text; for example, callback(null, "not found") gives "failed:
     * not found". T may be Unit, and since Unit is not null, such calls succeed.
     */
    private fun <T> call(request: ((T?, String?) -> Unit) -> Unit): T {
        // A nullable Pair, so that no answer yet (null) differs from an answer whose value is
        // null.
        var answer: Pair<T?, String?>? = null
        // If the callback runs inside request itself, the first read in awaitMain already sees the
        // answer; if it runs later on another thread or on the main looper, polling picks it up.
        request { value, error -> answer = value to error }
        return awaitMain { answer }.let { it.first ?: error("failed: ${it.second}") }
    }

    /**
     * Each call builds a new store, so every user keeps a separate token; getAccessToken gives
     * null until storeAccessToken has been called.
     */
    private fun tokens() = object : AccessTokenDelegate {
        var token: String? = null
        override fun getAccessToken() = token
        override fun storeAccessToken(accessToken: String?) { token = accessToken }
    }

    /**
     * One Dispatchers.Default scope serves as both the SDK scope and the UI scope, and each call
     * makes a new user with a fresh token store.
     */
    private fun user(): MelmeTixKotlin = CoroutineScope(Dispatchers.Default).let { MelmeTixKotlin("weldaria-engagement", tokens(), sdkScope = it, uiScope = it) }

    /** A chat session of [sdk]'s user, joined to [room] through the session's own connect. */
    private fun join(sdk: MelmeTixKotlin, room: ChatRoom, name: String) =
        sdk.createChatSession({ CoreEpochTime(System.currentTimeMillis()) }, mainDispatcher = Dispatchers.Default).also { session ->
            println("$name is ${call<MelmeTixProfile> { sdk.profile().getCurrentUserDetails(it) }.nickname}")
            // call waits for the connect callback, so the session is joined to the room before
            // join returns it.
            call<Unit> { session.connectToChatRoom(room.id, it) }
        }

    @Test
    fun run() {
        // The backend has to be up before the first client call below.
        StandInBackend.start()
        val ana = user()
        val ben = user()

        // Ana creates the room, and every session below joins by its id.
        val room = call<ChatRoom> { ana.chat().createUpdateChatRoom(null, "Match day", null, it) }
        val anaChat = join(ana, room, "Ana")
        val benChat = join(ben, room, "Ben")
        // Each send waits for its own callback, so Ana's message is sent before Ben's.
        call { anaChat.sendChatMessage("Forza Weldaria!", it) }
        call { benChat.sendChatMessage("What a goal!", it) }
        // Polls until Ben's list holds exactly two messages; any other count keeps takeIf at null
        // until the ten seconds run out.
        awaitMain { benChat.messages.takeIf { it.size == 2 } }
        println("Ben received: ${benChat.messages.map { it.message }}")
        // Cai joins after both messages were sent, so the two he gets have to come from the room
        // as it already is.
        val caiChat = join(user(), room, "Cai")
        println("Cai joins '${room.title}' and reads its history: ${awaitMain { caiChat.messages.takeIf { it.size == 2 } }.map { it.message }}")

        // The board's id scopes every comment client built below.
        val board = call<CommentBoard> { ana.commentBoard().createCommentBoard(CreateCommentBoardRequestOptions("w1-wel-poa", "Weldaria v Porto Azul", replyDepth = 1), it) }
        val comment = call { ana.comment(board.id).addComment(AddCommentRequestOptions("Great pressing in the second half"), it) }
        // Ben replies to and reports Ana's comment from his own client, so the counts Ana reads
        // later come from another user's actions.
        call { ben.comment(board.id).addCommentReply(AddCommentReplyRequestOptions(comment.id, "Agreed, the keeper was busy"), it) }
        call { ben.comment(board.id).createCommentReport(CreateCommentReportRequestOptions(comment.id, "off topic"), it) }
        // Only the first page of comments is read; for each one, its replies are fetched
        // separately by its id, again first page only.
        call { ana.comment(board.id).getComments(GetCommentsRequestOptions(), MelmeTixPagination.FIRST, it) }.forEach { c ->
            println("Comment '${c.text}' (${c.repliesCount} replies, reported ${c.commentReportsCount}x)")
            call { ana.comment(board.id).getCommentReplies(GetCommentRepliesRequestOptions(c.id, null), MelmeTixPagination.FIRST, it) }
                .forEach { println("  reply '${it.text}'") }
        }

        val context = ApplicationProvider.getApplicationContext<Application>()
        // The poll goes through an EngagementSDK built on the application context, with the same
        // first argument as the chat users and a fresh token store.
        val sdk = EngagementSDK("weldaria-engagement", context, accessTokenDelegate = tokens())
        val poll = call<Resource> { sdk.fetchWidgetDetails("motm-1", "text-poll", it) }
        var results: Resource? = null
        // Of the listener's callbacks, only onUserInteract keeps anything: it stores the widget
        // data that the final print waits for.
        val view = WidgetView(context).apply {
            widgetLifeCycleEventsListener = object : WidgetLifeCycleEventsListener() {
                override fun onWidgetPresented(widgetData: Resource) {}
                override fun onWidgetInteractionCompleted(widgetData: Resource) {}
                override fun onWidgetDismissed(widgetData: Resource) {}
                override fun onWidgetStateChange(widgetStates: WidgetStates, widgetData: Resource) {}
                override fun onUserInteract(widgetData: Resource) { results = widgetData }
            }
        }
        // The widget is shown and moved on one state before the click below.
        view.displayWidget(sdk, poll)
        // The click reaches into the view's layout: the second child of its first child, which is
        // cast to LinearLayout; another layout makes the cast or the index fail.
        view.moveToNextState()
        (view.getChildAt(0) as LinearLayout).getChildAt(1).performClick()
        // Waits until onUserInteract has stored results; options!! throws if that data has no
        // options.
        println("Poll '${poll.question}': ${awaitMain { results }.options!!.map { "${it.description} ${it.voteCount}" }}")
        StandInBackend.stop()
    }
}
