/*
 * Draws a compact count badge: a Row with a rounded background, holding a photo icon and the image
 * count, both tinted with contentColor.
 */
package gallery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.getTypography

/** Small label over a gallery image: a photo icon and the number of images, on a rounded chip. */
@Composable
fun GalleryLabel(
    cornerRadius: Dp,
    modifier: Modifier = Modifier,
    contentColor: Color = Color.White,
    backgroundColor: Color = Color.Black.copy(alpha = 0.6f),
    totalImages: Int
) {
    // Background comes before padding, so the rounded chip colour also fills the 8 by 4 dp padding
    // around the icon and the count.
    Row(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(cornerRadius))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, so it is decorative; the number next to it carries
        // the meaning.
        Icon(
            imageVector = Icons.Filled.PhotoLibrary,
            contentDescription = null,
            tint = contentColor,
            modifier = Modifier.size(16.dp)
        )
        // The count is shown as given, so 12 shows as "12"; the 4 dp start padding spaces it from
        // the 16 dp icon.
        Text(
            text = totalImages.toString(),
            color = contentColor,
            style = getTypography().text10m,
            modifier = Modifier.padding(start = 4.dp)
        )
    }
}
