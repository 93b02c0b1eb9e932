/*
 * Renders a centered column for an empty module state from a ModuleEmptyState: an optional 16:9
 * image, then either a fallback no-results text or the state's title and subtitle, then an
 * optional button. Each optional part appears only when its source field is non-empty, and the
 * button hands clicks to the caller's onClick.
 */
package app.page

import theme.defaultContentColor
import theme.secondaryContentColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.buttons.buttonColorStyleEmptyState
import app.buttons.imageUrlForSize
import app.fenbevik.loadImage
import app.model.ImageSize2
import com.weldaria.maker.common.R
import theme.LocalObjectStyle
import theme.LocalTypography
import theme.getTypography

@Composable
fun EmptyStateWidget(
    emptyState: ModuleEmptyState,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 32.dp, end = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        val image = emptyState.image
        // An empty image id means no image; otherwise the small-size URL is cropped into a
        // full-width 16:9 box anchored at the top, so a 360dp-wide screen minus 32dp of padding
        // gives a 328 by 184.5 dp area.
        if (image.id.isNotEmpty()) {
            loadImage(
                image.imageUrlForSize(ImageSize2.SMALL),
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f),
                contentScale = ContentScale.Crop,
                alignment = Alignment.TopCenter
            )
        }

        // The localized no-results string replaces both texts only when title and subtitle are
        // both empty; if just one is empty, its Text still renders blank and keeps its padding.
        if (emptyState.title.isEmpty() && emptyState.subtitle.isEmpty()) {
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(id = R.string.no_results_available),
                color = defaultContentColor(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = getTypography().title60
            )
        } else {
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = emptyState.title,
                color = defaultContentColor(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = getTypography().title60
            )

            // The subtitle uses the secondary color and the smaller body style, and its bottom
            // padding separates it from the button.
            Text(
                modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                text = emptyState.subtitle,
                color = secondaryContentColor(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = getTypography().body20
            )
        }

        // Button with dynamic text and behavior
        val button = emptyState.button
        // A blank button name hides the button entirely, so onClick is never called in that case.
        if (button.name.isNotEmpty()) {
            Button(
                onClick = { onClick() },
                shape = RoundedCornerShape(LocalObjectStyle.current.shape.cornerRadius()),
                modifier = Modifier.height(48.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = buttonColorStyleEmptyState(button.type, "BUTTON_BG")
                )
            ) {
                Text(
                    text = button.name,
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    color = buttonColorStyleEmptyState(button.type, "BUTTON_TEXT"),
                    style = LocalTypography.current.button10
                )
            }
        }
    }
}
