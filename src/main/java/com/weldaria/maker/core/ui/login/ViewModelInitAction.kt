/*
 * Callback that clears the view model's credentials, same effect as the dispose action.
 */
package com.weldaria.maker.core.ui.login

class ViewModelInitAction(
    private val viewModel: LoginScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.clearCredentials()
    }
}
