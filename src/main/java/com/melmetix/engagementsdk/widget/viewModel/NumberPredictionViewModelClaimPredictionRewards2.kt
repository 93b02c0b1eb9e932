/*
 * A zero-argument function that returns a fixed message saying the number prediction data is null.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal object NumberPredictionViewModelClaimPredictionRewards2 : () -> Any? {
    override fun invoke(): Any = "Number Prediction data is null"
}
