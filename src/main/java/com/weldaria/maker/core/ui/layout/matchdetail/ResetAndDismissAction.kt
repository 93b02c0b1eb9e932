package com.weldaria.maker.core.ui.layout.matchdetail

// Pull-to-refresh action: reloads the layouts and marks the screen as initialized.
class ResetAndDismissAction(private val model: LayoutMatchDetailViewModel) : () -> Unit {
    override fun invoke() {
        // The reload starts before initialized is set, so this refresh and later loads skip the
        // full-screen spinner.
        model.getLayouts(null)
        model.initialized = true
    }


}
