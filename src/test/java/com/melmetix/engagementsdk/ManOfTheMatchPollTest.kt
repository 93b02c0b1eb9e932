/*
 * Runs a man-of-the-match poll end to end against StandInBackend with a full EngagementSDK. The
 * poll is fetched, shown in a WidgetView, advanced to accept input and voted on by clicking a row.
 * The onUserInteract callback captures the widget data read back after the vote. awaitMain pumps
 * the main looper until each asynchronous result arrives.
 */
package com.melmetix.engagementsdk

import android.app.Application
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.StandInBackend
import com.melmetix.common.AccessTokenDelegate
import com.melmetix.engagementsdk.core.services.messaging.proxies.WidgetLifeCycleEventsListener
import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.engagementsdk.widget.view.WidgetView
import com.melmetix.engagementsdk.widget.viewModel.WidgetStates
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The man-of-the-match poll of a game is fetched, shown, voted on, and the vote is in the results read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ManOfTheMatchPollTest {
    @After
    fun stop() = StandInBackend.stop()

    /**
     * Pumps the main looper and returns the first non-null read. After 10 s it throws instead.
     */
    private fun <T> awaitMain(read: () -> T?): T {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer on the main thread in 10 s")
    }

    @Test
    fun aVoteCastIsCountedInTheResultsReadBack() {
        StandInBackend.start()
        val context = ApplicationProvider.getApplicationContext<Application>()
        var token: String? = null
        // The delegate keeps whatever token the SDK hands it in the local variable and returns it
        // on later reads.
        val sdk = EngagementSDK("weldaria-engagement", context, accessTokenDelegate = object : AccessTokenDelegate {
            override fun getAccessToken() = token
            override fun storeAccessToken(accessToken: String?) { token = accessToken }
        })
        var fetched: Resource? = null
        sdk.fetchWidgetDetails("motm-1", "text-poll") { resource, _ -> fetched = resource }
        val poll = awaitMain { fetched }
        // A fresh poll is expected to have four options, each with no votes.
        assertEquals(listOf(0, 0, 0, 0), poll.options!!.map { it.voteCount })

        var readBack: Resource? = null
        val view = WidgetView(context).apply {
            widgetLifeCycleEventsListener = object : WidgetLifeCycleEventsListener() {
                override fun onWidgetPresented(widgetData: Resource) {}
                override fun onWidgetInteractionCompleted(widgetData: Resource) {}
                override fun onWidgetDismissed(widgetData: Resource) {}
                override fun onWidgetStateChange(widgetStates: WidgetStates, widgetData: Resource) {}
                override fun onUserInteract(widgetData: Resource) { readBack = widgetData }
            }
        }
        view.displayWidget(sdk, poll)
        // Moves the widget on so that the click is taken as a vote.
        view.moveToNextState()
        val rows = view.getChildAt(0) as LinearLayout
        // Row 0 is taken to be the question, so row 1 is the first option.
        rows.getChildAt(1).performClick() // the first option, Marco Ruiz

        val results = awaitMain { readBack }
        // Only the first option gains the vote.
        assertEquals(listOf(1, 0, 0, 0), results.options!!.map { it.voteCount })
        // One vote of one gives 100%; the label and the percentage are separated by two spaces.
        assertEquals("Marco Ruiz  100%", (rows.getChildAt(1) as TextView).text.toString())
    }
}
