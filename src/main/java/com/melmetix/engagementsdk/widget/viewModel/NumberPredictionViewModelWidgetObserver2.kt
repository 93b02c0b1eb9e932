/*
 * A zero-argument function that returns a fixed message saying the number prediction resource is
 * missing.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal object NumberPredictionViewModelWidgetObserver2 : () -> Any? {
    override fun invoke() = "number prediction reosurce is null"
}
