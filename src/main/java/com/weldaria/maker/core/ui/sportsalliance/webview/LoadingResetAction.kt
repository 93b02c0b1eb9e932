/*
 * Callable that clears the view model's loading flag and then asks it to reload.
 */
package com.weldaria.maker.core.ui.sportsalliance.webview

class LoadingResetAction(
    private val viewModel: SportsAllianceWebViewViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.updateLoadingState(SportsAllianceWebViewViewModel.UiLoadingState(false))
        viewModel.reload()
    }
}
