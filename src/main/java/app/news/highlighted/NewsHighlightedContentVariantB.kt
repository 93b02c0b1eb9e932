/*
 * Renders a highlighted news item as an elevated, rounded card: a 4:3 cropped image on top, then
 * the optional category, the title, the subtitle and the date, all tinted from the current
 * highlight colour set. Corner radius comes from the current object style, and spacing and text
 * styles come from the shared theme values. When the news is marked exclusive, a tag is laid over
 * the card after the column.
 */
package app.news.highlighted

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.buttons.imageUrlForSize
import app.fenbevik.DisplayExclusiveContentTag
import app.fenbevik.loadImage
import app.model.ImageSize2 as ImageSize
import app.news.News
import theme.LocalObjectStyle
import theme.colors.news.LocalHighLightItemColors
import theme.spacings
import theme.typography

/**
 * Loads the large-size image URL into a 4:3 box; Crop fills the box and cuts off any overflow, and
 * TopCenter keeps the top of the picture when its height is cut.
 */
@Composable
fun HighlightedNewsImageContentB(news: News) {
    loadImage(
            url = news.image.imageUrlForSize(ImageSize.LARGE),
            modifier = Modifier.aspectRatio(4f / 3f),
            contentScale = ContentScale.Crop,
            alignment = Alignment.TopCenter
        )
}


@Composable
fun NewsHighlightedContentVariantB(
    news: News,
    onClick: ((News) -> Unit)?
) {
    // Only its card corner value is used here, as the Card's rounded shape.
    val style = LocalObjectStyle.current

    Card(
        shape = RoundedCornerShape(style.corners.card()),
        elevation = 10.dp
    ) {
        // Every `!!` colour read here throws if the current highlight colours leave that colour null. The
        // whole column takes the click, and it still does when onClick is null, with nothing
        // invoked.
        Column(
            modifier = Modifier
                .background(LocalHighLightItemColors.current.highLight_without_Images_Background_From_ColorMaker!!)
                .height(IntrinsicSize.Min)
                .clickable {
                    onClick?.invoke(news)
                },
            verticalArrangement = Arrangement.Top
        ) {
            // Children stack top to bottom in call order, so the image always leads and the date
            // always closes the column.
            HighlightedNewsImageContentB(news)

            // An empty category name drops the whole Text, padding included, so the title moves up
            // instead of leaving a blank gap.
            if (news.mainCategory.name.isNotEmpty()) {
                Text(
                    modifier = Modifier.padding(
                        start = spacings.horizontal,
                        top = spacings.top,
                        end = spacings.small,
                        bottom = 0.dp
                    ),
                    text = news.mainCategory.name,
                    color = LocalHighLightItemColors.current.highLight_CategoryColorMaker!!,
                    style = typography.category
                )
            }

            // The title is cut at three lines with an ellipsis; the subtitle below allows two.
            Text(
                modifier = Modifier.padding(
                    start = spacings.horizontal,
                    top = spacings.top,
                    end = spacings.horizontal,
                    bottom = 0.dp
                ),
                text = news.title,
                color = LocalHighLightItemColors.current.highLight_Title_DescriptionColorMaker!!,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = typography.title
            )

            // Unlike its neighbours, this padding uses fixed dp values rather than the theme
            // spacings, so theme spacing changes do not move it.
            Text(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 0.dp
                ),
                text = news.subTitle,
                color = LocalHighLightItemColors.current.article_titleColorStandardHome!!,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = typography.subtitle
            )

            // The vertical small spacing also gives the bottom padding of the card's column.
            Text(
                modifier = Modifier.padding(
                    horizontal = spacings.horizontal,
                    vertical = spacings.small
                ),
                text = news.date,
                color = LocalHighLightItemColors.current.highLight_Title_DataColorMaker!!,
                style = typography.dateStyle
            )
        }

        // Declared after the Column inside the Card, so when shown it is drawn over the card's
        // content.
        if (news.exclusiveContent) {
            Box(modifier = Modifier.fillMaxSize()) {
                DisplayExclusiveContentTag()
            }
        }
    }
}
