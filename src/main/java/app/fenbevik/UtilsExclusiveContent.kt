/*
 * Draws a lock badge for exclusive content. A full-width outer Box places a circular chip at the
 * given alignment, which is top-end by default. The chip's background and the icon's tint both
 * come from the theme's border colors. The isLarge flag scales the icon and its padding.
 */
package app.fenbevik

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import theme.getColors

@Composable
fun DisplayExclusiveContentTag(isLarge: Boolean = true, alignment: Alignment = Alignment.TopEnd) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = alignment
    ) {
        Box(
            modifier = Modifier
                .padding(6.dp)
                .clip(CircleShape)
                .background(getColors().colorsOfBorder.background())
        ) {
            // Padding is applied before size, so a large badge is a 16dp icon plus 16dp padding on
            // each side, making a 48dp circle. A small one is 12dp plus 8dp on each side, making a
            // 28dp circle. Both then sit inside the chip's 6dp outer padding.
            Icon(
                painter = painterResource(id = R.drawable.ic_lock),
                contentDescription = "block",
                modifier = Modifier
                    .padding(if (isLarge) 16.dp else 8.dp)
                    .size(if (!isLarge) 12.dp else 16.dp),
                tint = getColors().colorsOfBorder.content()
            )
        }
    }
}
