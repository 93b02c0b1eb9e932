/*
 * Declares the operations a widget view exposes: marking it interactive, reading its data,
 * finishing it, and registering impressions.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.engagementsdk.widget.model.WidgetImpressions

interface MelmeTixWidgetMediator {
    fun markAsInteractive()
    fun getWidgetData(): Resource
    fun finish()
    fun registerImpression(impressionUrl: String, callback: MelmeTixCallback<WidgetImpressions>)
    /**
     * This overload takes a lambda instead of a MelmeTixCallback. The lambda receives the
     * impressions and a nullable error string.
     */
    fun registerImpression(
        impressionUrl: String,
        callback: ((widgetImpressions: WidgetImpressions, error: String?) -> Unit)
    )
}
