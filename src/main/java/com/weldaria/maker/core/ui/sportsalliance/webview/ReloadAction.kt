/*
 * Resets the view model, then calls the given back callback, in that order.
 */
package com.weldaria.maker.core.ui.sportsalliance.webview

class ReloadAction(
    private val viewModel: SportsAllianceWebViewViewModel,
    private val onBack: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.reset()
        onBack()
    }
}
