/*
 * A zero-argument function that returns a fixed message saying the realtime service is not
 * enabled.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal object NumberPredictionViewModelWidgetObserver13 : () -> Any? {
    override fun invoke(): Any = "Pubnub not enabled"
}
