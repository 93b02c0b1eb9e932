package com.weldaria.maker.core.ui

import viewmodel.AppViewModel

class MakerAppDismissAction(
    val viewModel: AppViewModel,
    private val onDismiss: (Boolean) -> Unit
): () -> Unit{

    /**
     * Resets sendingFlag before calling onDismiss, which always receives false.
     */
    override operator fun invoke() {
        viewModel.sendingFlag.value = false
        onDismiss(false)
    }
}
