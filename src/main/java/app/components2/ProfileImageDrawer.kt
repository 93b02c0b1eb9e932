package app.components2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.gms.internal.ads.yf0
import theme.Theme
import image.NetworkImage
import profile.colors.ProfileColor.imageProfileColor

/**
 * Shows one of three things: the stored bitmap, a network image, or a text badge.
 */
@Composable
fun ProfileImageDrawer(
    text: String,
    fontSize: TextUnit = 48.sp,
    imageUrl: String? = ""
) {

    // Once yf0.g is set, that bitmap takes priority over imageUrl.
    if (yf0.g != null) {
        Image(
            bitmap = yf0.g!!.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier
                .size(72.dp)

                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
    } else if (imageUrl?.isNotEmpty() == true) {
        // Reached only when that bitmap is unset and imageUrl is non-null and non-empty; the
        // default "" falls through to the badge.
        NetworkImage(
            imageUrl,
            "ProfileImage",
            Modifier.size(56.dp),
            painterResource(com.weldaria.maker.common.R.drawable.placeholder),
            painterResource(com.weldaria.maker.common.R.drawable.placeholder_vertical),
        )
    } else {
        // No picture available: a round badge showing the given text.
        Box(
            modifier = Modifier
                .size(72.dp)
                .clip(CircleShape)
                .background(imageProfileColor.backgroundImageProfileColor!!)
                .border(
                    width = 2.dp,
                    color = Theme.colors.borders.primary,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // text and fontSize are used only here; both image branches ignore them.
            Text(
                text = text,
                color = imageProfileColor.imageProfileTextColor!!,
                fontSize = fontSize
            )
        }
    }
}
