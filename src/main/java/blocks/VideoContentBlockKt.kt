/*
 * Renders a video teaser as a clickable thumbnail, then a title strip on the news background. The
 * thumbnail shows a centred play icon and, for exclusive videos, a tag. Tapping the thumbnail
 * passes the video's id to the caller's callback, and the title strip takes no clicks. The
 * function emits two sibling children, so the caller's layout decides how they stack.
 */
package blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.components2.BoxWithPadding
import app.fenbevik.loadImage
import app.buttons.imageUrlForSize
import app.model.ImageSize2
import app.model.VideoItem
import app.fenbevik.DisplayExclusiveContentTag
import com.weldaria.maker.common.R
import theme.colors.news.LocalNewsColors
import theme.LocalColors
import theme.LocalTypography
import theme.spacings

@Composable
fun videoContentBlock(video: VideoItem, onClickToVideoDetail: (String) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = spacings.size40),
        verticalArrangement = Arrangement.Top
    ) {
        // The image, play icon and tag have no click handlers of their own, so a tap on any of
        // them reaches this handler.
        Box(Modifier.clickable { onClickToVideoDetail(video.id) }) {
            // A video with no image yields an empty URL. Otherwise the LARGE size URL is
            // requested.
            loadImage(
                video.image?.let { imageUrlForSize(it, ImageSize2.LARGE) } ?: "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )

            // This is drawn after the image so it sits on top, centred through the Box scope's
            // align.
            videoContentBlockPlayButton(Modifier.align(Alignment.Center))
            if(video.isExclusive){
                // The tag has no alignment, so it takes the Box's default top-start corner.
                DisplayExclusiveContentTag()
            }
        }
    }

    // The padding comes after the background, so the colour also fills the padded area around the
    // title.
    BoxWithPadding(
        Modifier
            .fillMaxWidth()
            .background(LocalNewsColors.current.viewBgColor!!)
            .padding(
                horizontal = spacings.size40,
                vertical = spacings.size20
            )
    ) {
        // A null title shows as empty text. The !! on textOverVideoColor throws if that colour is
        // unset.
        Text(
            video.title ?: "",
            color = LocalNewsColors.current.textOverVideoColor!!,
            style = LocalTypography.current.body20
        )
    }
}


/**
 * The tint recolours the drawable with the theme's play-button colour.
 */
@Composable
fun videoContentBlockPlayButton(modifier: Modifier) {
    Image(
        painter = painterResource(R.drawable.play_circle_fill),
        contentDescription = "Play",
        modifier = modifier,
        colorFilter = ColorFilter.tint(LocalColors.current.borders.playButton)
    )
}
