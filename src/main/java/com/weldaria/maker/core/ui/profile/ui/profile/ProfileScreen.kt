/*
 * Renders the profile screen as a back top bar over one of two bodies. A session with a non-empty
 * auth token gets the drawer and a logout confirmation dialog, and any other session gets a
 * signed-out screen with the team logo and an optional login message. Logout is a round trip:
 * confirming calls clearCredentials, and each recomposition reads clearCredentialsState at the top
 * to fire onConfirmLogout or show an error snackbar.
 */
package com.weldaria.maker.core.ui.profile.ui.profile

import android.annotation.SuppressLint
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.components2.GenericAlertDialog
import app.ui.profile.ProfileDrawer
import app.ui.profile.ProfileNotLoggedScreen
import app.ui.topbar.BackTopBar
import common.components.snackbar.ShowSnackbarMessage
import theme.Theme
import com.lfp.rac.R
import app.result.Result

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ProfileScreen(
    model: ProfileViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onClickLogIn: () -> Unit,
    onConfirmLogout: () -> Unit,
    onClickEditProfile: () -> Unit,
    onClickRalriVel: () -> Unit,
    onClickInterests: () -> Unit,
    onClickFavourites: () -> Unit,
    scaffoldState: ScaffoldState
) {

    // Any other value of clearCredentials matches no branch, so nothing is done here.
    when (val user = model.clearCredentialsState.value.clearCredentials) {
        is Result.Success -> {
            user.data?.let {
                // remember runs the logout callback once, when this call first succeeds, and not
                // again on later recompositions that see the same Success.
                remember { onConfirmLogout() }
            }
        }

        is Result.Failure -> {
            ShowSnackbarMessage(
                scaffoldState,
                stringResource(R.string.error_unknown_text),
                onDismissed = NoOpLambda
            )
        }
    }

    // Collected as state so the dialog's visibility recomposes whenever the view model's status
    // changes.
    val status = model.status.collectAsState()

    val backgroundColor = Theme.colors.screenBackground

    Scaffold(
        topBar = {
            BackTopBar(
                title = stringResource(R.string.my_profile),
                onBack = onBack
            )
        },
        backgroundColor = backgroundColor,
        content = {

            if (model.session.auth?.authToken?.isNotEmpty() == true) {
                // A null auth, a null token or an empty token all take the else branch instead.
                ProfileDrawer(
                    onClickEditProfile = onClickEditProfile,
                    onClickRalriVel = onClickRalriVel,
                    onClickInterests = onClickInterests,
                    onClickFavourites = onClickFavourites,
                    viewModel = model
                )
                // Confirm sets _status to false before clearing credentials, so the dialog closes
                // at once rather than waiting for the logout result.
                GenericAlertDialog(
                    textAccept = stringResource(R.string.accept_dialog),
                    textDismiss = stringResource(R.string.cancel_dialog),
                    title = stringResource(R.string.title_dialog),
                    textContent = stringResource(R.string.text_content_dialog),
                    onDismiss = model::onDialogDismiss,
                    onConfirm = {
                        model._status.value = false
                        model.clearCredentials()
                    },
                    visible = status.value,
                )
            } else {
                // A missing logo becomes an empty string.
                val logoUrl = model.session.config.teamLogo ?: ""
                // The text is loginMessage only when hasMessageLogin is true and the message is
                // non-null; otherwise it is empty.
                val profileMsg =
                    if (model.session.config.hasMessageLogin) model.session.config.loginMessage
                        ?: "" else ""

                ProfileNotLoggedScreen(
                    image = logoUrl,
                    text = profileMsg,
                    model = model,
                    onBack = onBack,
                    onClickLogIn = onClickLogIn,
                    onClickEditProfile = onClickEditProfile,
                    onClickRalriVel = onClickRalriVel,
                    onClickInterests = onClickInterests,
                    onClickFavourites = onClickFavourites,
                )
            }
        }
    )
}
