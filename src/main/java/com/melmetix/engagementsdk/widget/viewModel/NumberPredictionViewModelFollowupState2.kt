/*
 * Builds a follow-up message that reports the isUserCorrect flag captured at construction, as true
 * or false.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal class NumberPredictionViewModelFollowupState2(private val isUserCorrect: Boolean) : () -> Any? {
    override fun invoke(): Any = "Number Prediction Widget Follow Up isUserCorrect:$isUserCorrect"
}
