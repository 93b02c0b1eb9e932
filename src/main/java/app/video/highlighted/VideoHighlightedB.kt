/*
 * Draws one video as a clickable card: a rounded 16:9 thumbnail with a play button, a duration
 * label and an optional exclusive tag stacked on top, then the title, then a row with the category
 * and date. The highlighted flag only changes the card width, from a fixed 282 dp to the full
 * available width. Colors come from VideosColor.highLightItemVideo, and shapes, spacing and type
 * styles come from the theme getters.
 */
package app.video.highlighted

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.fenbevik.DisplayExclusiveContentTag
import app.model.VideoItem
import theme.getObjectStyle
import theme.getSpacings
import theme.getTypography
import ui.theme.colors.VideosColor
import video.ui.DurationLabel
import video.ui.PlayButton
import video.ui.VideoImage

/**
 * onClick may be null. The card is still made clickable in that case, but a tap then does nothing.
 */
@Composable
fun VideoItemB(
    video: VideoItem,
    highlighted: Boolean = false,
    onClick: ((video: VideoItem) -> Unit)?,
) {

    // The width is chosen here and appended last with then, after the 262 dp minimum height and
    // the click handler.
    var separatorMod = Modifier.width(282.dp)
    if (highlighted) {
        separatorMod = Modifier.fillMaxWidth()
    }

    Box(
        modifier = Modifier
            .heightIn(min = 262.dp)
            .clickable(
                onClick = {
                    onClick?.invoke(
                        video
                    )
                }
            )
            .then(separatorMod)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            Box {

                // 16:9 thumbnail
                Card(
                    shape = RoundedCornerShape(getObjectStyle().shapes.cornerRadius()),
                    modifier = Modifier.aspectRatio(1.7777778f)
                ) {
                    VideoImage(
                        video, modifier = Modifier
                            .fillMaxSize()
                            .aspectRatio(1.7777778f)
                    )
                }

                // Square theme corners (radius 0 dp) give 0 dp. Any rounded theme gives 32 dp,
                // which is passed as the second argument of DurationLabel.
                val dpBlur = if (getObjectStyle().shapes.cornerRadius() == 0.dp) {
                    0.dp
                } else {
                    32.dp
                }
                // Box draws its children in order, so the button sits over the thumbnail. The !!
                // throws if the theme leaves iconPlayColor null, and the same applies to the other
                // theme colors below.
                PlayButton(
                    modifier = Modifier.align(Alignment.Center),
                    color = VideosColor.highLightItemVideo.iconPlayColor!!
                )
                DurationLabel(
                    210,
                    dpBlur,
                )

                // The tag is added last, so it draws above the play button and duration label.
                if (video.isExclusive) {
                    DisplayExclusiveContentTag()
                }
            }
            Text(
                text = video.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = getTypography().title,
                color = VideosColor.highLightItemVideo.cardTitleColor!!,
                modifier = Modifier.padding(top = getSpacings().medium),

                )

            Row(
                modifier = Modifier.padding(top = getSpacings().medium),
                horizontalArrangement = Arrangement.Start
            ) {
                val category = video.category
                // An empty category name adds no text, so the date moves to the start of the row.
                // A non-empty name is capped at 160 dp so that a long name cannot crowd out the
                // date.
                if (category.name.isNotEmpty())
                    Text(
                        text = category.name,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = getTypography().label,
                        color = VideosColor.highLightItemVideo.cardCategoryColor!!,
                        modifier = Modifier
                            .padding(end = getSpacings().small)
                            .widthIn(max = 160.dp),
                    )
                // The date is always shown, as the string stored on the item.
                Text(
                    text = video.date,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = getTypography().caption,
                    color = VideosColor.highLightItemVideo.cardDateColor!!,
                )
            }
        }

    }
}
