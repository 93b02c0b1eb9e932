/*
 * Declares the callbacks a subclass implements to follow a displayed widget. Each callback gets
 * the widget's Resource, and a state change also gets the new WidgetStates.
 */
package com.melmetix.engagementsdk.core.services.messaging.proxies

import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.engagementsdk.widget.viewModel.WidgetStates

/** Told what happens to a displayed widget. */
abstract class WidgetLifeCycleEventsListener {
    abstract fun onWidgetPresented(widgetData: Resource)
    abstract fun onWidgetInteractionCompleted(widgetData: Resource)
    abstract fun onWidgetDismissed(widgetData: Resource)
    abstract fun onWidgetStateChange(widgetStates: WidgetStates, widgetData: Resource)
    abstract fun onUserInteract(widgetData: Resource)
}
