/*
 * Renders the sports alliance profile drawer, but only when the session holds a non-empty auth
 * token. On first composition it asks the view model to load the user. It then picks what to draw
 * from the user result in the view model's state: on success, profile info, edit options and the
 * logout and delete buttons; on a validation failure, an error view. Both buttons use one helper
 * that draws a full-width clickable colored box holding a text.
 */
package com.weldaria.maker.core.ui.profile.ui.profile.sportsalliance

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import theme.Theme
import com.lfp.rac.R
import app.repositories.ErrorResult
import app.ui.error.ErrorView
import kotlinx.coroutines.launch
import app.profile.composables.EditProfileOptions
import app.ui.profile.InfoProfileSection
import profile.colors.ProfileScreen
import profile.colors.ProfileColor
import app.result.Result

@Composable
fun ProfileDrawerSportsAlliance(
    viewModel: ProfileSportsAllianceViewModel,
    scaffoldState: ScaffoldState,
    onBack: () -> Unit,
    onClickEditProfile: () -> Unit
) {
    // A null or empty token draws nothing and starts no loading.
    if (viewModel.session.auth?.authToken?.isNotEmpty() == true) {
        // Keyed on Unit, the effect runs once while this branch stays composed, so recompositions
        // caused by state changes do not repeat the request.
        LaunchedEffect(key1 = Unit){
            val session = viewModel.session
            val userUuid = session.fan?.uuid
            val token = session.auth?.authToken
            // The user is only requested when both the user id and the token are stored
            if (!userUuid.isNullOrEmpty() && !token.isNullOrEmpty()) {
                // Loading is flagged before the request starts. The request runs in viewModelScope
                // rather than the effect's own scope, so leaving composition does not cancel it.
                viewModel.setLoadingState(ProfileSportsAllianceViewModel.UiLoadingState(true))
                viewModel.viewModelScope.launch {
                    viewModel.getUserCoroutine(userUuid, token)
                }
            } else {
                // Reached when the fan uuid is missing or the re-read token is empty; the view
                // model is marked busy instead of loading.
                viewModel.setBusy(true)
            }
        }
        when (val user = viewModel.userState.value.user) {
            is Result.Success -> when {
                // A success that holds a null value renders nothing.
                user.value != null -> {
                    val config = viewModel.session.fan
                    Column(verticalArrangement = Arrangement.Top) {
                        Spacer(Modifier.padding(top = 16.dp))
                        // The info section is skipped when the session has no fan.
                        config?.let { InfoProfileSection(it, ProfileScreen.PROFILE_SCREEN_SPORTS_ALLIANCE) }
                        Spacer(Modifier.padding(top = 16.dp))
                        EditProfileOptions(
                            onClickEditProfile = onClickEditProfile
                        )
                        Spacer(Modifier.padding(top = 16.dp))
                        // The colors are force-unwrapped, so the profile color set must define
                        // them or composition throws.
                        LogoutOrDeleteAccountProfileButton(
                            text = stringResource(R.string.logout),
                            backgroundColor = ProfileColor.colors.backgroundLogOutColor!!,
                            textColor = ProfileColor.colors.textLogOutColor!!,
                            onClick = viewModel::onOpenLogoutDialogClicked
                        )
                        Spacer(Modifier.padding(top = 16.dp))
                        LogoutOrDeleteAccountProfileButton(
                            text = stringResource(R.string.delete_account),
                            backgroundColor = ProfileColor.colors.backgroundDeleteButtonColor!!,
                            textColor = ProfileColor.colors.textDeleteButtonColor!!,
                            onClick = viewModel::onOpenDeleteDialogClicked
                        )
                    }

                }
            }
            is Result.Failure -> {
                val error = user.error
                // Only validation errors draw anything; other errors leave the drawer empty.
                // Dismissing the snackbar clears the stored credentials and then navigates back,
                // in that order.
                when(error) {
                    is ErrorResult.ValidationError -> {
                        ErrorView(
                            error = error,
                            scaffoldState = scaffoldState,
                            onSnackbarDismissed = {
                                viewModel.clearCredentials()
                                onBack()
                            }
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}

@Composable
fun LogoutOrDeleteAccountProfileButton(
    text: String,
    backgroundColor: Color,
    textColor: Color,
    onClick: () -> Unit
) {
    // The modifier order gives the box its color and makes it full width before it becomes
    // clickable, so the whole width is the tap target.
    Box(
        Modifier
            .background(backgroundColor)
            .fillMaxWidth()
            .clickable {
                onClick()
            }
    ) {
        // The padding sits on the text, inside the box, so the colored, clickable area includes
        // it.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 13.5.dp),
            color = textColor,
            style = Theme.typography.body10
        )
    }
}
