/*
 * A zero-argument function that returns a fixed message saying the gamification profile is null.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal object NumberPredictionViewModelFollowupState112 : () -> Any? {
    override fun invoke(): Any {
        return "Program Gamification profile is null"
    }
}
