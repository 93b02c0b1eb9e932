/*
 * Renders one news list entry as a clickable row 120dp tall, with a square image on the left and
 * title, category and date on the right. NewsListItem turns the card variant into an exclusive
 * flag, and NewsListItemContent wraps the row in a rounded card only when that flag is set.
 * InnerContent builds the row and hands the theme radius to the image card, so the image corners
 * match the outer card. The exclusive flag picks the background and the image corner shape, while
 * news.exclusiveContent separately decides whether a tag is drawn over the image.
 */
package app.news.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.buttons.imageUrlForSize
import app.fenbevik.DisplayExclusiveContentTag
import app.fenbevik.loadImage
import app.model.ImageSize2 as ImageSize
import app.news.News
import app.theme.navbar.orDefault
import news.card.NewsListCardType
import theme.LocalColors
import theme.LocalObjectStyle
import theme.colors.news.LocalNewsCardColors
import theme.spacings
import theme.typography

@Composable
fun NewsListItem(
    news: News,
    newsVariant: NewsListCardType,
    onClick: ((News) -> Unit)? = null,
) {
    // Only the A variant counts as exclusive; every other variant gets the plain transparent row.
    val exclusive = newsVariant == NewsListCardType.A

    NewsListItemContent(news, exclusive, onClick)
}

@Composable
fun NewsListItemContent(
    news: News,
    exclusive: Boolean,
    onClick: ((News) -> Unit)?,
) {
    if (exclusive) {
        RoundCard(
            shape = RoundedCornerShape(LocalObjectStyle.current.shapes.radius()),
        ) {
            InnerContent(radius = LocalObjectStyle.current.shapes.radius(), news, exclusive, onClick)
        }
    } else {
        InnerContent(radius = LocalObjectStyle.current.shapes.radius(), news, exclusive, onClick)
    }
}

@Composable
fun InnerContent(
    radius: Dp,
    news: News,
    exclusive: Boolean,
    onClick: ((News) -> Unit)?,
) {
    val itemHeight = 120.dp

    // Exclusive rows take the themed card background, which NewsImageContent also reuses behind
    // the image; other rows stay see-through.
    val backgroundColor = if (exclusive) {
        LocalNewsCardColors.current.backgroundColor.orDefault()
    } else {
        // Copying with alpha 0 keeps the theme color's hue but makes it fully transparent.
        LocalColors.current.background.copy(alpha = 0f)
    }

    val cardBorder = radius
    val modifier = Modifier
        .height(itemHeight)
        .background(
            color = backgroundColor
        )
        .clickable {
            onClick?.invoke(news)
        }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start
    ) {
        // The image slot's width equals itemHeight, so the image fills a 120 by 120dp square.
        Row(modifier = Modifier.width(itemHeight), horizontalArrangement = Arrangement.Start) {
            RoundCard(
                shape = if (exclusive) {
                    // When exclusive, the outer card already rounds the whole row, so only the
                    // left corners of the image are rounded and its right edge meets the text
                    // flat; otherwise all four corners use the radius.
                    RoundedCornerShape(
                        topStart = cardBorder,
                        topEnd = 0.dp,
                        bottomEnd = 0.dp,
                        bottomStart = cardBorder
                    )
                } else
                    RoundedCornerShape(cardBorder),
            ) {
                NewsImageContent(news, exclusive, backgroundColor)
                if (news.exclusiveContent) {
                    // The full-size Box is drawn after the image inside the same card, so the tag
                    // sits on top of it.
                    Box(modifier = Modifier.fillMaxSize()) {
                        DisplayExclusiveContentTag(
                            isLarge = false
                        )
                    }
                }
            }
        }

        NewsTextColumn(news)
    }
}

@Composable
fun NewsTextColumn(news: News) {
    Row(modifier = Modifier.fillMaxHeight(), horizontalArrangement = Arrangement.Start) {
        // SpaceBetween on a full-height column pins the title to the top and the category and date
        // row to the bottom.
        Column(
            modifier = Modifier
                .padding(spacings.medium)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = news.title,
                color = LocalNewsCardColors.current.titleColor!!,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = typography.title,
            )
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start) {
                val categoryText: String = news.mainCategory.name
                // An empty category name is skipped entirely, so its 8dp end padding is not added
                // and the date starts at the left edge.
                if (categoryText.isNotEmpty()) {
                    Text(
                        text = categoryText,
                        modifier = Modifier.padding(end = 8.dp),
                        color = LocalNewsCardColors.current.categoryColor!!,
                        style = typography.category
                    )
                }

                Text(
                    text = news.date,
                    color = LocalNewsCardColors.current.dateColor!!,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.dateStyle,
                )
            }
        }
    }
}

@Composable
fun RoundCard(
    shape: RoundedCornerShape,
    content: @Composable () -> Unit
) {
    Card(
        shape = shape,
        content = content
    )
}

@Composable
fun NewsImageContent(news: News, exclusive: Boolean, backgroundColor: Color) {
    Box(
        modifier = Modifier.background(
            if (exclusive) backgroundColor else Color.Transparent
        )
    ) {
        // The square aspect ratio with Crop fills the slot and trims overflow, and TopCenter keeps
        // the top of tall images visible.
        loadImage(
            url = imageUrlForSize(news.image, ImageSize.LARGE),
            modifier = Modifier
                .aspectRatio(1f)
                .fillMaxSize(),
            contentScale = ContentScale.Crop,
            alignment = Alignment.TopCenter
        )
    }
}
