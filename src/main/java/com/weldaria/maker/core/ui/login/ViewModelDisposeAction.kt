/*
 * Callback that clears the view model's stored credentials when invoked.
 */
package com.weldaria.maker.core.ui.login

class ViewModelDisposeAction(
    private val viewModel: LoginScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.clearCredentials()
    }
}
