/*
 * Draws one horizontal video list item: a 156 by 88 dp thumbnail card on the left and a text card
 * on the right with title, category and date. VideoRegular works out the elevation from the
 * current theme and variant and builds the thumbnail with its optional exclusive tag and duration
 * label. It then passes the same elevation and radius to TextSide so both cards match. The whole
 * row is one click target that reports the video.
 */
package app.video.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.fenbevik.DisplayExclusiveContentTag
import app.model.VideoItem
import app.videolist.CardKeyGroup
import theme.LocalCurrentTheme
import theme.ThemeMode
import theme.objectStyle
import theme.spacings
import theme.typography
import ui.theme.colors.VideosColor
import video.ui.DurationLabel
import video.ui.VideoImage

@Composable
internal fun TextSide(
    elevation: Dp,
    radius: Dp,
    video: VideoItem,
    videosVariant: CardKeyGroup,
) {
    // Variant A gets the theme's card background and any other variant stays transparent; the !!
    // means a missing color throws rather than falling back.
    val bgColor =
        if (videosVariant == CardKeyGroup.A)
            VideosColor.regularItemVideo.cardBgColor!!
        else Color.Transparent

    // Only the outer (right) corners are rounded; the left side joins the image
    Card(
        shape =
            RoundedCornerShape(
                0.dp,
                topEnd = radius,
                bottomEnd = radius,
                bottomStart = 0.dp,
            ),
        backgroundColor = bgColor,
        modifier = Modifier.height(104.dp).fillMaxWidth(),
        elevation = elevation,
        border = null,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.padding(spacings.medium),
        ) {
            // The title is capped at two lines and cut with an ellipsis, so long titles cannot
            // push the category and date rows out of the card.
            Text(
                text = video.title,
                color = VideosColor.regularItemVideo.cardTitleColor!!,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = typography.title,
            )
            // weight(1f) makes this Row take all the height left under the title, so Bottom
            // alignment pins the category and date to the card's lower edge.
            Row(Modifier.weight(1f), verticalAlignment = Alignment.Bottom) {
                // With an empty category name the label is skipped, so the date moves to the start
                // of the row.
                if (video.category.name.isNotEmpty())
                    Text(
                        text = video.category.name,
                        color = VideosColor.regularItemVideo.cardCategoryColor!!,
                        style = typography.category,
                        modifier = Modifier.padding(end = spacings.medium),
                    )
                Text(
                    text = video.date,
                    color = VideosColor.regularItemVideo.cardDateColor!!,
                    style = typography.dateStyle,
                )
            }
        }
    }
}

@Composable
fun VideoRegular(
    video: VideoItem,
    videosVariant: CardKeyGroup,
    onClick: ((VideoItem) -> Unit)?,
) {
    val radius = objectStyle.shapes.radius()
    val theme = LocalCurrentTheme.current
    // Only light theme with variant B gives 0 dp; for example, dark theme with B or light theme
    // with A both give 1 dp.
    val elevation =
        if (theme == ThemeMode.LIGHT && videosVariant == CardKeyGroup.B) {
            0.dp
        } else 1.dp

    // The box is clickable even when onClick is null; a tap then does nothing.
    Box(modifier = Modifier.fillMaxWidth().height(88.dp).clickable { onClick?.invoke(video) }) {
        Row(horizontalArrangement = Arrangement.Start) {
            Box(modifier = Modifier.width(156.dp).height(88.dp)) {
                // The regular variant squares off the right corners where the text card attaches
                Card(
                    shape =
                        RoundedCornerShape(
                            objectStyle.shapes.radius(),
                            topEnd =
                                if (videosVariant == CardKeyGroup.A) 0.dp
                                else objectStyle.shapes.radius(),
                            bottomEnd =
                                if (videosVariant == CardKeyGroup.A) 0.dp
                                else radius,
                            bottomStart = radius,
                        ),
                    elevation = elevation,
                    modifier = Modifier.aspectRatio(16f / 9f),
                    border = null,
                ) {
                    // At 16:9 the 156 dp width gives 156 × 9 / 16 = 87.75 dp, which fits the 88 dp
                    // box.
                    VideoImage(
                        video,
                        modifier = Modifier.fillMaxSize().aspectRatio(16f / 9f),
                    )
                    // The tag is composed after the image inside the same card, so it is drawn on
                    // top of the thumbnail.
                    if (video.isExclusive)
                        Box(modifier = Modifier.fillMaxSize()) {
                            DisplayExclusiveContentTag(false)
                        }
                }

                // The corner is 32 dp whenever the theme radius is non-zero and 0 dp when the
                // radius is 0 dp.
                DurationLabel(210, corner = radius.takeIf { it != 0.dp }?.run { 32.dp } ?: 0.dp)
            }

            // The text card follows the thumbnail in the Row and fills the rest of the width.
            TextSide(elevation, radius, video, videosVariant)
        }
    }
}
