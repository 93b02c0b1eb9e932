/*
 * Draws a round, clickable card that holds a tinted play icon. The card's background and the
 * icon's tint both come from the theme's border colour set, so the two stay matched when the theme
 * changes.
 */
package video.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.weldaria.maker.player.R
import theme.LocalColors
import unnamed.NodeContainer

@Composable
fun VideoLabel(
    onClick: () -> Unit,
) {
    // Padding comes before clickable, so the 16dp margin sits outside the touch area and only the
    // card itself reacts to taps. The icon is 32dp with 6dp padding on each side, which gives 44dp
    // of content and 76dp overall with the margin.
    Card(
        modifier = Modifier
            .padding(16.dp)
            .clickable { onClick() },
        backgroundColor = LocalColors.current.colorsOfBorder.background(),
        shape = CircleShape,
        content = {
            Image(
                modifier = Modifier
                    .padding(6.dp)
                    .size(32.dp),
                painter = painterResource(id = R.drawable.ayp_ic_play_36dp),
                contentDescription = "Video",
                colorFilter = ColorFilter.tint(LocalColors.current.colorsOfBorder.content()),
            )
        },
    )
}
