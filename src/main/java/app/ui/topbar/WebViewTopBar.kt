/*
 * Draws a top bar for a web view: a title, a leading button that calls onBack, and trailing back
 * and forward arrows that call the web-view navigation callbacks, with a divider beneath. All
 * colors come from TopBarColor.getTopBarColors(), read inside MakerTopBarColor with the current
 * color overrides.
 */
package app.ui.topbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.MakerTopBarColor
import app.theme.TopBarColor
import theme.LocalColorsOverrides
import theme.LocalTypography

@Composable
fun WebViewTopBar(
    text: String = "",
    style: TextStyle = LocalTypography.current.title40,
    onBack: () -> Unit,
    onWebViewBack: () -> Unit,
    onWebViewForward: () -> Unit,
    backEnabled: Boolean,
    forwardEnabled: Boolean
) {
    val context = LocalContext.current
    MakerTopBarColor(overrideColors = LocalColorsOverrides.current) {
        // Each color taken with !! below throws NullPointerException if this object leaves it
        // null.
        val colors = TopBarColor.getTopBarColors()
        // Dimmed tint used for the arrows while they are disabled
        val disabledColor = colors.arrowColor!!.copy(alpha = 0.6f)
        // Stacks the bar above the divider, both starting at the top.
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            // Elevation is zero, so no shadow is drawn and the divider below marks the bar's
            // bottom edge.
            TopAppBar(
                title = {
                    WebViewTopBarTextContent(text, style)
                },
                navigationIcon = {
                    WebViewActionButtonContent(onBack)()
                },
                actions = {
                    IconButton(
                        onClick = onWebViewBack,
                        enabled = backEnabled
                    ) {
                        // backEnabled both blocks clicks and picks the tint; when it is false the
                        // arrow uses arrowColor at 0.6 alpha instead of its full color.
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = "Back",
                            tint = if (backEnabled) colors.arrowColor!! else disabledColor
                        )
                    }
                    IconButton(
                        onClick = onWebViewForward,
                        enabled = forwardEnabled
                    ) {
                        // Follows the same rule as the back arrow, driven by forwardEnabled.
                        Icon(
                            imageVector = Icons.Default.ArrowForward,
                            contentDescription = "Forward",
                            tint = if (forwardEnabled) colors.arrowColor!! else disabledColor
                        )
                    }
                },
                backgroundColor = colors.backgroundColor!!,
                contentColor = colors.textColor!!,
                elevation = 0.dp
            )
            // Draws a line in borderBottomColor under the bar.
            Divider(
                color = colors.borderBottomColor!!
            )
        }
    }
}
