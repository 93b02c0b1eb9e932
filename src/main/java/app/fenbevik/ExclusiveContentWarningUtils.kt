/*
 * Draws a full-screen overlay that marks content as exclusive and sends the user to login. The
 * login flag in the more-screen config decides whether anything is drawn at all. The segmentation
 * title and subtitle supply the text, and each falls back to a bundled string resource when it is
 * empty. The white button and the underlined link below it both call the same onLoginClick, so the
 * caller decides what login does. The icon, text and button colours are fixed to white on a 90
 * percent opaque black surface. Typography and the button corner radius come from the theme
 * helpers.
 */
package app.fenbevik

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.config2.Config
import com.weldaria.maker.common.R
import theme.getColors
import theme.getObjectStyle
import theme.getTypography

@Composable
fun DisplayExclusiveContentWarning(
    config: Config,
    onLoginClick: () -> Unit,
) {
    // When the more screen offers no login, nothing is composed and the caller's content stays
    // uncovered.
    if (!config.moreScreenConfig.showLogin) return

    // An alpha of 0.9 leaves whatever lies beneath faintly visible through the black.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.Black.copy(alpha = 0.9F),
    ) {
        // The 32 dp horizontal padding keeps the centred lines of text away from the edges of the
        // surface.
        Column(
            modifier = Modifier.padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_lock),
                contentDescription = "lock",
                modifier = Modifier.size(42.dp),
                tint = Color.White
            )

            // ifEmpty replaces only a zero-length title, so a title made of spaces is shown as it
            // is. An empty title shows the exclusive_title resource instead.
            val title = config.segmentation.title.ifEmpty {
                stringResource(R.string.exclusive_title)
            }

            Text(
                text = title,
                modifier = Modifier.padding(top = 19.dp),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = getTypography().headline,
            )

            // The subtitle follows the same rule as the title and falls back to the exclusive_text
            // resource when empty.
            val text = config.segmentation.subtitle.ifEmpty {
                stringResource(R.string.exclusive_text)
            }
            Text(
                text = text,
                modifier = Modifier.padding(top = 16.dp),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = getTypography().body,
            )

            // The button's label comes from the shared composable lambda in
            // ExclusiveContentWarningSingletons, so its text and styling are defined there. The
            // click only forwards to onLoginClick.
            Button(
                onClick = { onLoginClick() },
                modifier = Modifier.padding(top = 32.dp),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                shape = RoundedCornerShape(getObjectStyle().corners.buttonRadius()),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                content = ExclusiveContentWarningSingletons.exclusiveContentWarningButton,
            )

            // The row reads as one sentence. The p1 text is plain, and a 6 dp gap separates it
            // from p2.
            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = stringResource(R.string.exclusive_login_p1),
                    modifier = Modifier.padding(end = 6.dp),
                    color = Color.White,
                    style = getTypography().subtitle,
                )

                // Only this underlined part is clickable, and it calls the same callback as the
                // button above.
                Text(
                    text = stringResource(R.string.exclusive_login_p2),
                    modifier = Modifier.clickable { onLoginClick.invoke() },
                    color = Color.White,
                    textDecoration = TextDecoration.Underline,
                    style = getTypography().subtitle,
                )
            }
        }
    }
}
