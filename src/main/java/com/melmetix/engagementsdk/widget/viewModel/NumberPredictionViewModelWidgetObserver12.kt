/*
 * A zero-argument function that returns a fixed message saying the subscribe channel is null.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal object NumberPredictionViewModelWidgetObserver12 : () -> Any? {
    override fun invoke(): Any? = "subscribeChannel is null"
}
