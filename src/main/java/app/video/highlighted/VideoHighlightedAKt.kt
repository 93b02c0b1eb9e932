/*
 * Renders one video as a clickable item: a 16:9 thumbnail at the top, overlaid with a play button,
 * a duration label and an optional exclusive tag, and below it a fixed-height text panel with the
 * title, category and date. The highlighted flag makes the item fill its parent's width; otherwise
 * it is a fixed 282 dp wide. The style's corner radius is split between the two cards: the image
 * takes the top corners and the text panel the bottom ones, so the two read as a single card. All
 * colors are force-unwrapped from VideosColor.highLightItemVideo, so a null color throws when the
 * item is composed.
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
import androidx.compose.foundation.layout.height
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
 * When onClick is null, the item can still be tapped, but the tap invokes nothing.
 */
@Composable
fun VideoItemA(video: VideoItem,
    highlighted: Boolean = false,
    onClick: ((VideoItem) -> Unit)?
) {
    // The click sits on the outermost Box, so a tap on the thumbnail or on the text panel calls
    // onClick with this same video.
    Box(
        modifier = Modifier
            .clickable(onClick = { onClick?.invoke(video) })
            .then(
                if (highlighted) {
                    Modifier
                        .fillMaxWidth()
                } else {
                    Modifier
                        .width(282.dp)
                }
            ),
    ) {
        Column(verticalArrangement = Arrangement.Top) {
            Box {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top
                ) {
                    // This Box repeats the outer width rule so the thumbnail matches the item's
                    // width. Its children are stacked in order, so each later overlay is drawn
                    // above the card.
                    Box(
                        modifier = Modifier
                            .then(if (highlighted) Modifier.fillMaxWidth() else Modifier.width(282.dp)),
                    ) {
                        // Only the top corners are rounded. The bottom edge stays square where it
                        // meets the text card below.
                        val shape = RoundedCornerShape(
                            topStart = getObjectStyle().corner.radius(),
                            topEnd = getObjectStyle().corner.radius(),
                            bottomEnd = 0.dp,
                            bottomStart = 0.dp
                        )
                        // The aspect ratio sets the height from the width. At 282 dp wide, the
                        // thumbnail is 282 × 9 / 16 ≈ 158.6 dp tall.
                        Card(
                            modifier = Modifier.aspectRatio(ratio = 16f / 9f),
                            shape = shape
                        ) {
                            VideoImage(
                                video,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .aspectRatio(ratio = 16f / 9f),
                            )
                        }

                        // The offset is 32 dp whenever the style uses rounded corners and 0 dp
                        // when corners are square. It is handed to DurationLabel as its second
                        // argument.
                        val sizeOffset = if (getObjectStyle().corner.radius() != 0.dp) {
                            32.dp
                        } else {
                            0.dp
                        }
                        // Aligned to the center of the thumbnail Box. Because it comes after the
                        // Card, it is drawn on top of the image.
                        PlayButton(
                            modifier = Modifier.align(Alignment.Center),
                            color = VideosColor.highLightItemVideo.iconPlayColor!!
                        )

                        // Placed after the play button so the label sits above both the image and
                        // the button.
                        DurationLabel(210, sizeOffset)

                        // Only exclusive videos get the tag. Being the last child, it is drawn
                        // over every other overlay.
                        if (video.isExclusive) {
                            DisplayExclusiveContentTag()
                        }
                    }

                    // The fixed 104 dp height keeps every item the same size. A long title is cut
                    // to two lines with an ellipsis instead of making the card taller.
                    Card(
                        modifier = Modifier
                            .height(104.dp)
                            .fillMaxWidth(),
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomEnd = getObjectStyle().corner.radius(),
                            bottomStart = getObjectStyle().corner.radius()
                        ),
                        backgroundColor = VideosColor.highLightItemVideo.cardBgColor!!
                    ) {
                        Column(
                            modifier = Modifier.padding(all = getSpacings().medium),
                            verticalArrangement = Arrangement.Top
                        ) {
                            Text(
                                text = video.title,
                                modifier = Modifier.padding(bottom = getSpacings().medium),
                                color = VideosColor.highLightItemVideo.cardTitleColor!!,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = getTypography().title
                            )
                            Row(
                                horizontalArrangement = Arrangement.Start
                            ) {
                                // With an empty category name, the Text and its end padding are
                                // skipped, so the date starts at the beginning of the row.
                                if (video.category.name.isNotEmpty()) {
                                    // The 160 dp width cap keeps a long category name on one
                                    // ellipsized line, which leaves room for the date beside it.
                                    Text(
                                        text = video.category.name,
                                        modifier = Modifier
                                            .padding(end = getSpacings().medium)
                                            .widthIn(max = 160.dp),
                                        color = VideosColor.highLightItemVideo.cardCategoryColor!!,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = getTypography().category,
                                    )
                                }
                                // The date string is shown as stored, with no formatting. It may
                                // be ellipsized if the category leaves too little room.
                                Text(
                                    text = video.date,
                                    color = VideosColor.highLightItemVideo.cardDateColor!!,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = getTypography().dateStyle,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
