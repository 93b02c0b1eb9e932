/*
 * Renders a tappable video card for a page module. The module's data supplies a cropped image
 * inside a rounded card, a centered play button, an optional exclusive-content tag and a title
 * below. WidgetVideo handles layout and clicks and passes the data to WidgetVideoImage, which
 * picks the large image URL and loads it over a placeholder.
 */
package app.audioplayer.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.buttons.imageUrlForSize
import app.content.model2.DataModule
import app.fenbevik.DisplayExclusiveContentTag
import app.model.ImageSize2
import app.page.Module
import theme.objectStyle
import theme.spacings
import theme.typography
import ui.theme.colors.VideosColor
import video.ui.PlayButton

import com.weldaria.maker.common.R

import image.NetworkImage

@Composable
fun WidgetVideo(module: Module, onClick: ((String) -> Unit)?) {
    val data = module.data

    Box(
        Modifier
            .padding(16.dp)
            .clickable {
                // With a null callback a tap does nothing. The whole padded box, title included,
                // is the tap target, and it reports the data id.
                onClick?.invoke(data.id)
            }
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            // Box draws its children in order, so the image comes first, the play button over it,
            // and the tag (when present) on top.
            Box {
                Card(
                    Modifier.fillMaxSize(),
                    shape = RoundedCornerShape(objectStyle.shapes.cornerRadius())
                ) {
                    WidgetVideoImage(data = data)
                }

                PlayButton(
                    modifier = Modifier.align(Alignment.Center),
                    color = VideosColor.highLightItemVideo.iconPlayColor!!,
                )

                if (data.exclusiveContent) DisplayExclusiveContentTag()
            }

            // With softWrap off, lines break only at explicit newlines, so at most two lines show
            // and overflow ends in an ellipsis. The fixed 60dp height gives every card the same
            // title area.
            Text(
                text = data.title,
                color = VideosColor.highLightItemVideo.cardTitleColor!!,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 2,
                modifier = Modifier
                    .height(60.dp)
                    .padding(
                        horizontal = 0.dp,
                        vertical = spacings.small
                    ),
                style = typography.body
            )
        }
    }
}

@Composable
fun WidgetVideoImage(data: DataModule) {
    // The LARGE size is always requested, whatever space the card actually has.
    val imageUrlHighQuality = data.image.imageUrlForSize(ImageSize2.LARGE)
    NetworkImage(
        imageUrl = imageUrlHighQuality,
        placeholder = painterResource(R.drawable.placeholder),
        error = painterResource(R.drawable.placeholder),
        modifier = Modifier
            .fillMaxSize(),
        contentScale = ContentScale.Crop,
        contentDescription = data.image.alt
    )
}
