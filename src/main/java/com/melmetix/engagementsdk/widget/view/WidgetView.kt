/*
 * Renders one poll widget into a vertical LinearLayout, which render() rebuilds after every change
 * of widget, state, vote or theme. displayWidget starts a widget at READY. moveToNextState steps
 * it on through setState, which renders before telling the lifecycle listener. A tap sends the
 * vote on sdkScope and reads the widget back for fresh counts. It then updates the view on
 * uiScope, unless another widget was shown meanwhile.
 */
package com.melmetix.engagementsdk.widget.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.JsonObject
import com.melmetix.common.MelmeTixKotlin
import com.melmetix.common.profile
import com.melmetix.engagementsdk.widget.votePercentages
import com.melmetix.engagementsdk.core.services.messaging.proxies.WidgetLifeCycleEventsListener
import com.melmetix.engagementsdk.widget.model.Option
import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.engagementsdk.widget.services.network.processResultWitCustomException
import com.melmetix.engagementsdk.widget.viewModel.WidgetStates
import com.melmetix.serialization.processResult
import com.melmetix.serialization.toJsonString
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.launch

/**
 * Shows a poll widget: its question and options; a tap on an option while INTERACTING votes for
 * it, and RESULTS shows each option's share of the votes as read back from the server.
 */
class WidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    var enableDefaultWidgetTransition = true
    var allowWidgetSwipeToDismiss = true
    var showTimer = true
    var widgetLifeCycleEventsListener: WidgetLifeCycleEventsListener? = null

    private var theme: JsonObject? = null
    private var sdk: MelmeTixKotlin? = null
    private var resource: Resource? = null
    private var state: WidgetStates? = null
    /**
     * Set at the tap, before the server answers, and cleared when the vote fails or another widget
     * is shown. While it is set, no option can be tapped.
     */
    private var votedOptionId: String? = null
    private val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        addView(content)
    }

    /** The poll colours under widgets.poll of the theme JSON (hex RRGGBB). */
    fun applyTheme(theme: JsonObject) {
        this.theme = theme
        render()
    }

    /**
     * Shows the widget from READY on; showing the widget already shown keeps its state and vote.
     * With showWithInteractionData, a widget this view has voted on opens on its results.
     */
    fun displayWidget(sdk: MelmeTixKotlin, widgetResource: Resource, showWithInteractionData: Boolean = false) {
        // With the same SDK and the same widget id, the state and the vote stay as they are and no
        // listener fires.
        if (this.sdk === sdk && resource?.id == widgetResource.id) return
        this.sdk = sdk
        // The vote survives only with showWithInteractionData and the same widget id; the widget
        // then opens on RESULTS below.
        if (!showWithInteractionData || resource?.id != widgetResource.id) votedOptionId = null
        resource = widgetResource
        widgetLifeCycleEventsListener?.onWidgetPresented(widgetResource)
        setState(if (votedOptionId != null) WidgetStates.RESULTS else WidgetStates.READY)
    }

    fun moveToNextState() {
        val next = when (state) {
            WidgetStates.READY -> WidgetStates.INTERACTING
            WidgetStates.INTERACTING -> WidgetStates.RESULTS
            WidgetStates.RESULTS -> WidgetStates.FINISHED
            else -> return
        }
        setState(next)
    }

    private fun setState(next: WidgetStates) {
        val widget = resource ?: return
        state = next
        render()
        // Listeners run after render. RESULTS adds onWidgetInteractionCompleted before the state
        // change, and FINISHED adds onWidgetDismissed after it.
        if (next == WidgetStates.RESULTS) widgetLifeCycleEventsListener?.onWidgetInteractionCompleted(widget)
        widgetLifeCycleEventsListener?.onWidgetStateChange(next, widget)
        if (next == WidgetStates.FINISHED) widgetLifeCycleEventsListener?.onWidgetDismissed(widget)
    }

    private fun vote(option: Option) {
        val sdk = sdk ?: return
        val url = option.voteUrl ?: return
        // Set before the request, so every option is disabled at once and a second tap cannot vote
        // again.
        votedOptionId = option.id
        render()
        val widgetId = resource?.id
        sdk.sdkScope.launch {
            try {
                val profile = sdk.profile().currentProfileOnce()
                val body = mapOf("option_id" to option.id).toJsonString()
                // An exception from the profile lookup, the post, this check or the read-back goes
                // to the catch below.
                processResultWitCustomException(sdk.networkClient.post(url, body, profile.accessToken))
                // The counts are read back so the results include this vote.
                val updated = resource?.url?.let { sdk.networkClient.get(it, profile.accessToken).processResult<Resource>() }
                sdk.uiScope.launch {
                    // Another widget was displayed meanwhile, so this result is dropped.
                    if (resource?.id != widgetId) return@launch
                    updated?.let { resource = it }
                    resource?.let { widgetLifeCycleEventsListener?.onUserInteract(it) }
                    // From INTERACTING this moves to RESULTS; in any other state it only
                    // re-renders with the new counts.
                    if (state == WidgetStates.INTERACTING) moveToNextState() else render()
                }
            } catch (e: Exception) {
                log(LogLevel.Error) { e.message }
                sdk.uiScope.launch {
                    if (resource?.id != widgetId) return@launch
                    // Clearing the vote re-enables the options if the widget is still INTERACTING.
                    votedOptionId = null
                    render()
                }
            }
        }
    }

    /**
     * For key fontColor this reads widgets.poll.<part>.fontColor; for any other key it reads
     * widgets.poll.<part>.<key>.color. For example, part selectedOptionBar with key background and
     * value FF0000 gives #FF0000. A missing entry, a non-object on the path or a bad colour gives
     * null.
     */
    private fun pollColor(part: String, key: String): Int? = try {
        theme?.getAsJsonObject("widgets")?.getAsJsonObject("poll")?.getAsJsonObject(part)?.let { element ->
            (if (key == "fontColor") element else element.getAsJsonObject(key))?.get(if (key == "fontColor") key else "color")
                ?.asString?.let { Color.parseColor("#$it") }
        }
    } catch (e: Exception) {
        null
    }

    private fun render() {
        content.removeAllViews()
        val widget = resource ?: return
        if (state == WidgetStates.FINISHED) return
        content.addView(TextView(context).apply {
            text = widget.question.orEmpty()
            pollColor("title", "fontColor")?.let(::setTextColor)
        })
        val options = widget.options.orEmpty()
        val showResults = state == WidgetStates.RESULTS
        val percentages = votePercentages(options.map { it.voteCount })
        options.forEachIndexed { index, option ->
            val selected = option.id == votedOptionId
            // The voted option takes the theme's selected entries, and all other options take the
            // unselected ones.
            val prefix = if (selected) "selected" else "unselected"
            content.addView(TextView(context).apply {
                text = if (showResults) "${option.description.orEmpty()}  ${percentages[index]}%" else option.description.orEmpty()
                pollColor("${prefix}OptionDescription", "fontColor")?.let(::setTextColor)
                // In RESULTS the option is coloured as a bar; before that it is coloured as a
                // plain option.
                pollColor(if (showResults) "${prefix}OptionBar" else "${prefix}Option", "background")?.let(::setBackgroundColor)
                setPadding(24, 24, 24, 24)
                // Taps count only while INTERACTING and before any vote, and a disabled view
                // ignores clicks.
                isEnabled = state == WidgetStates.INTERACTING && votedOptionId == null
                setOnClickListener { vote(option) }
            })
        }
    }
}
