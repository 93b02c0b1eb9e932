/*
 * A zero-argument function that returns a fixed message saying the correct votes are null.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal object NumberPredictionViewModelIsUserCorrect2 : () -> Any? {
    override fun invoke(): Any = "correct votes are null"
}
