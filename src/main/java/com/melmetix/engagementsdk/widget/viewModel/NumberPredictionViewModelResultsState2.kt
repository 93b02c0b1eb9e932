/*
 * A zero-argument function that returns a fixed message saying the current widget type is null.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal object NumberPredictionViewModelResultsState2 : () -> Any? {
    override fun invoke(): Any = "current widget type is null"
}
