/*
 * Reacts to widget lifecycle events from the engagement SDK and can push the wrapped WidgetView
 * forward. The four event callbacks only log, and state changes decide whether to advance. A READY
 * widget is always moved on. An INTERACTING widget is moved on only when its interactiveUntil
 * deadline is before now. RESULTS and FINISHED only log, and other states are ignored.
 */
package com.weldaria.maker.football.ui.gamedetail.quaviLor

import app.utils.DateUtils
import com.melmetix.engagementsdk.core.services.messaging.proxies.WidgetLifeCycleEventsListener
import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.engagementsdk.widget.view.WidgetView
import com.melmetix.engagementsdk.widget.viewModel.WidgetStates
import app.logging.ErrorLogger
import java.util.Calendar

class QuaviLorWidgetListener(private val widgetView: WidgetView) : WidgetLifeCycleEventsListener() {

    override fun onUserInteract(widgetData: Resource) {
        ErrorLogger.log("MON OnUserInteract")
    }

    override fun onWidgetDismissed(widgetData: Resource) {
        ErrorLogger.log("MON OnWidgetDismissed")
    }

    override fun onWidgetInteractionCompleted(widgetData: Resource) {
        ErrorLogger.log("MON onWidgetInteractionCompleted")
    }

    override fun onWidgetPresented(widgetData: Resource) {
        ErrorLogger.log("MON OnWidgetPresented")
    }

    override fun onWidgetStateChange(widgetStates: WidgetStates, widgetData: Resource) {
        when (widgetStates) {
            WidgetStates.READY -> {
                ErrorLogger.log("MON Ready")
                // Advances the view as soon as it reports READY, with no wait for any user action.
                widgetView.moveToNextState()
            }
            WidgetStates.INTERACTING -> {
                ErrorLogger.log("MON Interacting")
                // The outer null-or-empty check and the inner isNotEmpty check guard the same
                // value, so a missing or empty deadline leaves the widget interacting.
                if (!widgetData.interactiveUntil.isNullOrEmpty()) {
                    widgetData.interactiveUntil?.let {
                        if (it.isNotEmpty()) {
                            // If parseDate returns null, the !! throws a NullPointerException
                            // inside this callback.
                            val interactiveTimeout = DateUtils.parseDate(it)!!
                            val now = Calendar.getInstance().time
                            // Skip interaction once its deadline has already passed
                            if (interactiveTimeout < now) {
                                widgetView.moveToNextState()
                            }
                        }
                    }
                }
            }
            WidgetStates.RESULTS -> {
                ErrorLogger.log("MON Results")
            }

            WidgetStates.FINISHED -> {
                ErrorLogger.log("MON Finished")
            }

            else -> {}
        }
    }
}
