/*
 * Composable that draws the profile editing screen as a Scaffold with a BackTopBar, whose title
 * comes from string resources, and delegates its body to EditProfileDrawer. The ProfileViewModel
 * defaults to the Hilt-provided instance, while the scaffold state and the back and logout
 * callbacks pass straight through to the drawer.
 */
package app.profile.editprofile

import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.topbar.BackTopBar
import theme.LocalColors
import com.weldaria.maker.core.ui.profile.ui.profile.ProfileViewModel
import com.lfp.rac.R

@Composable
fun EditProfileScreen(
    scaffoldState: ScaffoldState,
    model: ProfileViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onLogout: () -> Unit,
) {
    // Read from the composition local so the background follows the active theme colors.
    val colors = LocalColors.current
    Scaffold(
        topBar = {
            BackTopBar(
                title = stringResource(id = R.string.edit_profile),
                onBack = onBack
            )
        },
        backgroundColor = colors.background
    ) {
        EditProfileDrawer(
            scaffoldState = scaffoldState,
            onBack = onBack,
            viewModel = model,
            onLogout = onLogout
        )
    }
}
