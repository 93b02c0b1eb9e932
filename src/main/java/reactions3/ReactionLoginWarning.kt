/*
 * Shows a login prompt text, with a login button only when the config's more-screen settings allow
 * login.
 */
package reactions3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.config2.Config
import com.weldaria.maker.common.R
import com.weldaria.maker.common.components.reactions.ReactionsViewModel
import theme.getColors
import theme.getTypography

/**
 * Tells a guest that reacting needs a login; where the app offers login, its button closes the
 * warning and opens the login.
 */
@Composable
fun ReactionLoginWarning(viewModel: ReactionsViewModel, config: Config, onLoginClick: () -> Unit) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = stringResource(R.string.login_message),
            color = getColors().text.primary,
            style = getTypography().body10,
        )
        // Without showLogin only the message renders.
        if (config.moreScreenConfig.showLogin) {
            // The guest flag on the shared view model is cleared before onLoginClick runs.
            TextButton(onClick = {
                viewModel.isGuest.value = false
                onLoginClick()
            }) {
                // The label uses the theme's primary colour, while the message uses the primary
                // text colour.
                Text(text = stringResource(R.string.login), color = getColors().primary)
            }
        }
    }
}
