/*
 * Callback that clears the view model's credentials, same effect as the init action.
 */
package com.weldaria.maker.core.ui.login

class ViewModelRefreshAction(
    private val viewModel: LoginScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.clearCredentials()
    }
}
