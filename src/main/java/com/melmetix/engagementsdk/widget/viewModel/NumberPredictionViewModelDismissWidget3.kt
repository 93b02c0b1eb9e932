/*
 * Builds a dismissal message on each call, embedding the name of the DismissAction given at
 * construction.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.DismissAction

internal class NumberPredictionViewModelDismissWidget3(private val action: DismissAction) : () -> Any? {
    override fun invoke(): Any = "dismiss Number Prediction Widget, reason:${action.name}"
}
