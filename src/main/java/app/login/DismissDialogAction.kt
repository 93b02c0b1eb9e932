/*
 * Callable object that sets the view model's authFlow state to false each time it is invoked.
 */
package app.login

import com.weldaria.maker.core.ui.login.LoginScreenViewModel

class DismissDialogAction(private val viewModel: LoginScreenViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.authFlow.value = false
    }
}
