/*
 * Drives a text-poll widget through fetch, display, a vote and the results, using a FakeNetwork
 * and no backend. The network answers reads by URL from a small table, and it turns each vote post
 * into an increment of the votes map, which later poll reads reflect. The SDK's UI scope runs on
 * the main looper, so idleUntil pumps that looper until a condition holds. The listener records
 * state changes and advances from READY so that the vote can be cast.
 */
package com.melmetix

import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.melmetix.common.AccessTokenDelegate
import com.melmetix.common.MelmeTixKotlin
import com.melmetix.engagementsdk.core.services.messaging.proxies.WidgetLifeCycleEventsListener
import com.melmetix.engagementsdk.fetchWidgetDetails
import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.engagementsdk.widget.view.WidgetView
import com.melmetix.engagementsdk.widget.viewModel.WidgetStates
import com.melmetix.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WidgetViewTest {
    private val api = "http://sdk.test"
    /**
     * Mutated by the vote handler and read by poll, so a poll fetched after a vote shows the new
     * count.
     */
    private var votes = mutableMapOf("o1" to 0, "o2" to 0)

    /**
     * Rebuilt on every call, so its vote counts are always the current ones.
     */
    private fun poll() = """{"id":"w1","kind":"text-poll","url":"$api/widgets/w1/","question":"Man of the match?",
        "options":[{"id":"o1","description":"Ana","vote_count":${votes["o1"]},"vote_url":"$api/votes/o1/"},
                   {"id":"o2","description":"Bea","vote_count":${votes["o2"]},"vote_url":"$api/votes/o2/"}]}"""

    /**
     * The first lambda answers reads by URL and gives null for any unknown URL. The widget is
     * served both at its detail-template URL and at its own url. The second lambda handles posts
     * to the vote URLs.
     */
    private val network = FakeNetwork({ url ->
        when (url) {
            "$api/api/v1/applications/c1/" ->
                """{"client_id":"c1","profile_url":"$api/profile/","widget_detail_url_template":"$api/widgets/{kind}/{id}/"}"""
            "$api/profile/" -> """{"id":"p1","access_token":"t1","block_profile_url":"","block_profile_list_template":"","blocked_profile_ids_url":""}"""
            "$api/widgets/text-poll/w1/", "$api/widgets/w1/" -> poll()
            else -> null
        }
    }, { path ->
        val option = path.removePrefix("$api/votes/").removeSuffix("/")
        // getValue throws for an option id that is not in the map.
        votes[option] = votes.getValue(option) + 1
        // The SDK always receives a fixed vote id along with the voted option.
        NetworkResult.Success("""{"id":"v1","option_id":"$option"}""")
    })

    /**
     * Up to 200 rounds of 20 ms (about 4 s) of pumping the main looper. It returns quietly on
     * timeout, and the assertions that follow then fail.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aVoteIsCountedInTheResultsReadBack() {
        val sdk = MelmeTixKotlin("c1", object : AccessTokenDelegate {
            override fun getAccessToken() = "t1"
            override fun storeAccessToken(accessToken: String?) {}
        }, network, api, CoroutineScope(Dispatchers.Default), CoroutineScope(Dispatchers.Main))
        var widget: Resource? = null
        sdk.fetchWidgetDetails("w1", "text-poll") { resource, _ -> widget = resource }
        idleUntil { widget != null }

        val view = WidgetView(ApplicationProvider.getApplicationContext())
        val states = mutableListOf<WidgetStates>()
        view.widgetLifeCycleEventsListener = object : WidgetLifeCycleEventsListener() {
            override fun onWidgetPresented(widgetData: Resource) {}
            override fun onWidgetInteractionCompleted(widgetData: Resource) {}
            override fun onWidgetDismissed(widgetData: Resource) {}
            override fun onUserInteract(widgetData: Resource) {}
            override fun onWidgetStateChange(widgetStates: WidgetStates, widgetData: Resource) {
                states += widgetStates
                // Moving on from READY lets the widget accept the click, which gives the recorded
                // READY, INTERACTING, RESULTS order.
                if (widgetStates == WidgetStates.READY) view.moveToNextState()
            }
        }
        view.displayWidget(sdk, widget!!)
        // The widget's first child holds its rows. Row 0 is taken to be the question, so row 2 is
        // the second option, o2.
        val rows = view.getChildAt(0) as LinearLayout
        rows.getChildAt(2).performClick()
        idleUntil { WidgetStates.RESULTS in states }

        assertEquals(listOf(WidgetStates.READY, WidgetStates.INTERACTING, WidgetStates.RESULTS), states)
        assertEquals(1, votes["o2"])
        // Trace: o2 goes from 0 to 1 of 1 vote, so its row ends with 100%, and o1, with 0 of 1,
        // ends with 0%.
        assertTrue((rows.getChildAt(2) as TextView).text.endsWith("100%"))
        assertTrue((rows.getChildAt(1) as TextView).text.endsWith(" 0%"))
    }
}
