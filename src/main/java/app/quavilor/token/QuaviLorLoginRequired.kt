/*
 * Draws a padded, horizontally centered column: a drawable image, two texts, a full-width button,
 * and a row of two caption texts. The caller passes in one callback. Both the button and the
 * second caption text invoke it, and these are the only interactive elements. Colours come from
 * defaultContentColor and LocalColors.current. Text styles and the button corner radius come from
 * the theme helpers getTypography and getObjectStyle.
 */
package app.quavilor.token

import theme.defaultContentColor
import theme.LocalColors
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import theme.getObjectStyle
import theme.getTypography

@Composable
internal fun QuaviLorLoginRequired(onLoginRegisterClick: () -> Unit) {
    // The outer padding is 24dp at the sides and 48dp at the top and bottom. fillMaxWidth lets the
    // column's horizontal centering use the whole available width.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp, bottom = 48.dp, top = 48.dp)
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The empty contentDescription gives accessibility services no label for this image.
            Image(
                modifier = Modifier,
                painter = painterResource(id = R.drawable.figma_ic_award),
                contentDescription = "",
            )
            Text(
                text = stringResource(id = R.string.vote_mom),
                color = defaultContentColor(),
                style = getTypography().title
            )
            Text(
                text = stringResource(id = R.string.vote_mom_text),
                color = defaultContentColor(),
                style = getTypography().body
            )
            // The button fills the width left inside its own 24dp horizontal padding, so its edges
            // sit 48dp in from the Box edges. Its 16dp vertical padding adds to the column's 16dp
            // spacing. The inner Text sets its colour explicitly, and that colour takes precedence
            // over the contentColor passed to buttonColors.
            Button(
                onClick = { onLoginRegisterClick() },
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical = 16.dp)
                    .height(48.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(getObjectStyle().corners.buttonRadius()),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = LocalColors.current.colors.primary(),
                    contentColor = LocalColors.current.button.text,
                ),
                content =
                {
                    Text(
                        text = stringResource(id = R.string.register_me),
                        color = LocalColors.current.button.text,
                        style = getTypography().button
                    )
                }
            )
            // Arrangement.Start places the two captions side by side from the left of the row. The
            // column's CenterHorizontally alignment centers the row itself. textAlign only aligns
            // text within each caption's own width.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    modifier = Modifier,
                    text = stringResource(id = R.string.exclusive_login_p1),
                    color = defaultContentColor(),
                    style = getTypography().caption,
                    textAlign = TextAlign.Center
                )
                // Padding comes before clickable, so the 4dp gap and the 32dp bottom space lie
                // outside the touch target. That bottom padding also makes the row taller, which
                // adds space under the whole column.
                Text(
                    modifier = Modifier
                        .padding(start = 4.dp, bottom = 32.dp)
                        .clickable { onLoginRegisterClick() },
                    text = stringResource(id = R.string.exclusive_login_p2),
                    color = defaultContentColor(),
                    style = getTypography().caption,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
