/*
 * Renders the profile drawer content from a ProfileViewModel's session state. ProfileDrawer treats
 * the user as logged in when the session auth token is present. Logged-in users get a column with
 * the fan info section, the options list and a logout row. Everyone else gets only the options
 * list. The option callbacks go straight to OptionsProfile, and the logout row only sets the view
 * model's showLogoutDialog flag to true.
 */
package app.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.user2.FanUser
import com.weldaria.maker.core.ui.profile.ui.profile.ProfileViewModel
import com.lfp.rac.R
import kotlinx.coroutines.runBlocking
import profile.colors.ProfileColor
import theme.LocalTypography

/**
 * Clicking anywhere in the full-width box sets showLogoutDialog to true; both colors are
 * force-unwrapped, so they must be non-null when this composes.
 */
@Composable
fun LogoutProfile(viewModel: ProfileViewModel) {
    Box(
        modifier = Modifier
            .background(ProfileColor.colors.backgroundLogOutColor!!)
            .fillMaxWidth()
            .clickable { viewModel.showLogoutDialog.value = true }
    ) {
        Text(
            text = stringResource(id = R.string.logout),
            modifier = Modifier.padding(vertical = 13.5.dp, horizontal = 16.dp),
            color = ProfileColor.colors.textLogOutColor!!,
            style = LocalTypography.current.body10
        )
    }
}

@Composable
fun ProfileDrawer(
    onClickEditProfile: () -> Unit,
    onClickRalriVel: () -> Unit,
    onClickInterests: () -> Unit,
    onClickFavourites:() -> Unit,
    viewModel: ProfileViewModel
) {


    // The user counts as logged in only when the token is non-null and non-empty, so a null token
    // or "" both give false.
    val authToken = viewModel.session.auth?.authToken
    val isLogged = authToken.isNullOrEmpty().not()
    val isFanMe = viewModel.isFanMe

    if (isLogged) {

        // If profile is null, the info section below is skipped, but the options and the logout
        // row still show.
        val fanMe: FanUser? = runBlocking { viewModel.profile }

        Column(
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(modifier = Modifier.padding(top = 16.dp))

            fanMe?.let { InfoProfileSection(fanUser =it) }

            Spacer(modifier = Modifier.padding(top = 16.dp))

            OptionsProfile(
                onClickEditProfile,
                onClickRalriVel,
                isLogged,
                isFanMe.value,
                onClickFavourites,
                onClickInterests
            )

            Spacer(modifier = Modifier.padding(top = 16.dp))

            LogoutProfile(viewModel)
        }

    }else{
        // The logged-out branch shows only the options, with isLogged passed as false and no
        // spacers or logout row.
        OptionsProfile(
            onClickEditProfile,
            onClickRalriVel,
            isLogged,
            isFanMe.value,
            onClickFavourites,
            onClickInterests
        )
    }
}
