/*
 * A zero-argument function that returns a fixed message naming a missing resource or claim URL.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal object NumberPredictionViewModelClaimPredictionRewards112 : () -> Any? {
    override fun invoke(): Any = "number prediction resource is null or claimUrl is null"
}
