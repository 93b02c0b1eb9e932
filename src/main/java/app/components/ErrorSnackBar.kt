/*
 * Clears the view model's stored credentials, then shows an error snackbar with the given message.
 * Dismissing the snackbar turns the view model's sign-up flow flag off.
 */
package app.components

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import com.weldaria.maker.core.ui.sportsalliance.signin.SignInSportsAllianceViewModel
import common.components.snackbar.SnackbarType
import common.components.snackbar.ShowSnackbarMessage

@Composable
fun ShowErrorMessageSnackBar(
    scaffoldState: ScaffoldState,
    viewModel: SignInSportsAllianceViewModel,
    message: String
) {
    // Called straight from the composable body, so the credentials are cleared each time this
    // function runs or recomposes.
    viewModel.clearCredentials()
    ShowSnackbarMessage(
        scaffoldState = scaffoldState,
        message = message,
        actionLabel = SnackbarType.ERROR.key,
        onDismissed = {
            viewModel.signUpFlow.value = false
        }
    )
}
