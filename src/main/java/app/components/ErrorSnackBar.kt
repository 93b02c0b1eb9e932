package app.components

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import com.weldaria.maker.core.ui.sportsalliance.signin.SignInSportsAllianceViewModel
import common.components.snackbar.SnackbarType
import common.components.snackbar.showSnackbarMessage

@Composable
fun ShowErrorMessageSnackBar(
    scaffoldState: ScaffoldState,
    viewModel: SignInSportsAllianceViewModel,
    message: String
) {
    // Credentials are cleared before the snackbar shows; signUpFlow is reset to false only after
    // the snackbar finishes.
    viewModel.clearCredentials()
    showSnackbarMessage(
        scaffoldState = scaffoldState,
        message = message,
        snackbarType = SnackbarType.ERROR.key,
        finished = {
            viewModel.signUpFlow.value = false
        }
    )
}
