/*
 * Lays out a QuaviLorPlayer's photo and name side by side in one row. The placeholder image
 * depends on the current theme, read through getCurrentTheme, and the text colour and style come
 * from the theme helpers.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.fenbevik.loadImage
import app.quavilor.QuaviLorPlayer
import com.weldaria.maker.common.R
import theme.ThemeMode
import theme.defaultContentColor
import theme.getCurrentTheme
import theme.getTypography

/**
 * The man of the match line under a list card's teams: the player's photo and name (the nickname
 * when there is one), centred.
 */
@Composable
fun QuaviLor(player: QuaviLorPlayer) {
    // The 8dp top padding comes after height(50.dp), so it sits inside the 50dp and leaves 42dp of
    // content area, enough for the 28dp photo centred vertically.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The photo is cropped to fill a 28dp circle. The light placeholder is used only for
        // ThemeMode.LIGHT, and any other mode gets the dark one.
        loadImage(
            url = player.image.url,
            modifier = Modifier
                .size(28.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop,
            placeholder = if (getCurrentTheme() == ThemeMode.LIGHT) R.drawable.placeholder_player_ligth else R.drawable.placeholder_player_dark,
        )
        // An 8dp gap separates the photo from the name.
        Spacer(Modifier.width(8.dp))
        // An empty nickname falls back to name: nickname "" with a non-empty name shows the name.
        // Text that is too long is cut to one line with an ellipsis.
        Text(
            text = player.nickname.ifEmpty { player.name },
            color = defaultContentColor(),
            style = getTypography().caption,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
