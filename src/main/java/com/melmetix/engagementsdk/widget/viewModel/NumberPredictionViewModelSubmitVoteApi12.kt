/*
 * A zero-argument function that returns a fixed message saying the vote data or the vote URL is
 * null.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal object NumberPredictionViewModelSubmitVoteApi12 : () -> Any? {
    override fun invoke(): Any = "number prediction data is null or vote url is null"
}
