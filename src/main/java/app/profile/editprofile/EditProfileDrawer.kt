/*
 * Top-level content of the profile editing screen, driven by state held in ProfileViewModel. A
 * successful credential clear triggers logout, and a failed one shows an unknown-error snackbar.
 * Once countries load, a scrollable column shows the profile form with them; if loading them
 * fails, an error view's button reloads them. A progress bar appears while countries load or a
 * profile patch is pending.
 */
package app.profile.editprofile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import common.components.snackbar.ShowSnackbarMessage
import com.weldaria.maker.core.ui.profile.ui.profile.ProfileViewModel
import com.weldaria.maker.core.ui.profile.ui.profile.loadCountries
import com.lfp.rac.R
import app.components2.ProgressBarModule
import app.ui.error.ErrorView
import app.result.Result
import kotlinx.coroutines.launch
import theme.LocalColors

@Composable
fun EditProfileDrawer(
    scaffoldState: ScaffoldState,
    onBack: () -> Unit,
    viewModel: ProfileViewModel,
    onLogout: () -> Unit
) {
    val clearCredentialsState = viewModel.clearCredentialsState.value.clearCredentials
    when (clearCredentialsState) {
        // Logout is triggered only once, not on every recomposition
        is Result.Success -> clearCredentialsState.value?.apply { remember { onLogout() } }
        is Result.Failure -> ShowSnackbarMessage(scaffoldState,
            stringResource(R.string.error_unknown_text),
            onDismissed = {}
        )
    }
    val countriesState = viewModel.countriesState.value
    // A Success holding a null list renders nothing here.
    when (val countries = countriesState.countries) {
        is Result.Success -> countries.value?.let {
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top
            ) {
                Spacer(modifier = Modifier.padding(top = 16.dp))
                // Assumes the profile is already set whenever countries succeed; a null profile
                // throws here.
                val user = viewModel.profile!!
                EditProfileInfo(
                    fanUser = user,
                    onBack = onBack,
                    countries = it,
                    profileViewModel = viewModel,
                    scaffoldState = scaffoldState
                )
            }
        }
        is Result.Failure -> ErrorView(countries.error, scaffoldState, onButtonClick = {
            viewModel.viewModelScope.launch {
                // Launched in viewModelScope, so the reload outlives this composable's
                // recompositions and is cancelled along with the view model.
                viewModel.loadCountries()
            }
        })
    }
    // Shown in addition to whatever the branches above rendered, not instead of it.
    if (countriesState.loading || viewModel.patchFanMeUserState.value.loading) {
        ProgressBarModule(
            iconTint = LocalColors.current.colors.primary
        )
    }
}
