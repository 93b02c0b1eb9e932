/*
 * Draws the play-circle drawable as an image that is recoloured with a single tint. By default the
 * colour comes from the theme's play-button border colour, and the caller's modifier is applied
 * directly to the image.
 */
package video.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.weldaria.maker.common.R
import theme.LocalColors

@Composable
fun PlayButton(
    modifier: Modifier = Modifier,
    color: Color = LocalColors.current.borders.playButton,
) {
    // The tint replaces the drawable's own colours with the given colour. The "Play" description
    // is the text that accessibility services read out.
    Image(
        painterResource(R.drawable.play_circle_fill),
        contentDescription = "Play",
        modifier = modifier,
        colorFilter = ColorFilter.tint(color),
    )
}
