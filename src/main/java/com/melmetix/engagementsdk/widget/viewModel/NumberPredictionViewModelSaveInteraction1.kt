/*
 * A zero-argument function that returns a fixed message saying the widget interaction repository
 * is null.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal object NumberPredictionViewModelSaveInteraction1 : () -> Any? {
    override fun invoke(): Any = "widget interaction repository is null"
}
