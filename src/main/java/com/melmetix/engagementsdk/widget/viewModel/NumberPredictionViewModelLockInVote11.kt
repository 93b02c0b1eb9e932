/*
 * A zero-argument function that returns a fixed message about submitting a prediction for every
 * option.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal object NumberPredictionViewModelLockInVote11 : () -> Any? {
    override fun invoke(): Any = "submit prediction for all options"
}
