/*
 * Draws a tappable highlighted-news card in Compose, with the article's large image cropped to the
 * card, a gradient over it and the text pinned at the bottom left. VariantAContent stacks its
 * layers in one Box, so each later child draws over the earlier ones: background colour, image,
 * gradient, optional exclusive tag, then text. Colours come from LocalHighLightItemColors and the
 * corner radius from LocalObjectStyle, so both must be provided higher in the composition.
 */
package app.news.highlighted

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.buttons.imageUrlForSize
import app.fenbevik.DisplayExclusiveContentTag
import app.fenbevik.loadImage
import app.model.ImageSize2 as ImageSize
import app.news.News
import theme.LocalObjectStyle
import theme.LocalTypography
import theme.colors.news.LocalHighLightItemColors
import theme.typography

/**
 * Asks for the large image size, and aspectRatio(0.75f) makes height equal to width divided by
 * 0.75, so 300 px wide gives 400 px tall. Crop with TopCenter fills that box and trims from the
 * bottom and sides, keeping the top of the image.
 */
@Composable
fun HighlightedNewsImage(news: News) {
    loadImage(
        url = news.image.imageUrlForSize(ImageSize.LARGE),
        modifier = Modifier
            .fillMaxSize()
            .aspectRatio(0.75f),
        contentScale = ContentScale.Crop,
        alignment = Alignment.TopCenter
    )
}

@Composable
fun VariantAContent(new: News, newsClickHandler: ((news: News) -> Unit)?) {
    // The same shape is passed to the Card, so its content is clipped to these rounded corners.
    val shape = RoundedCornerShape(LocalObjectStyle.current.shapes.cornerRadius())

    Card(
        shape = shape,
        modifier = Modifier
            .aspectRatio(0.75f)
            .clickable {
                // With a null handler the card still takes the tap, but nothing happens.
                newsClickHandler?.invoke(new)
            },
    ) {
        // This background colour is what shows wherever the image has not loaded or does not
        // paint.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalHighLightItemColors.current.highLight_without_Images_Background_From_ColorMaker!!)
        ) {
            HighlightedNewsImage(news = new)

            // Each !! throws if that highlight colour is unset.
            val colors = listOf(LocalHighLightItemColors.current.highLight_with_Images_Background_From_ColorMaker!!, LocalHighLightItemColors.current.highLight_with_Images_Background_To_ColorMaker!!)

            // Above startY (300 px) the first colour is drawn flat, and the blend to the second
            // colour runs from there to the bottom of the Box. On a 400 px tall card that blend
            // covers the last 100 px.
            val gradient = Brush.verticalGradient(colors = colors, startY = 300f)

            // Declared after the image so the gradient is painted over it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(gradient)
            )

            // The tag is placed after the gradient, so it is not tinted, and before the text, so
            // the text draws over it.
            if (new.exclusiveContent) {
                DisplayExclusiveContentTag()
            }

            Box(
                contentAlignment = Alignment.BottomStart,
                modifier = Modifier.fillMaxSize()
            ) {
                Column(
                    modifier = Modifier.padding(vertical = 16.dp),
                    verticalArrangement = Arrangement.Top
                ) {

                    // An empty category name is skipped, so no padded blank row sits above the
                    // title.
                    if (new.mainCategory.name.isNotEmpty()) {
                        Text(
                            text = new.mainCategory.name,
                            color = LocalHighLightItemColors.current.highLight_CategoryColorMaker_withImage!!,
                            style = LocalTypography.current.text10bUppercase,
                            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 4.dp)
                        )
                    }

                    // Long titles stop at three lines and end in an ellipsis, and the subtitle
                    // below stops at two.
                    Text(
                        text = new.title,
                        style = typography.title30,
                        color = LocalHighLightItemColors.current.highLight_CategoryColorStandardHome!!,
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)
                    )

                    Text(
                        text = new.subTitle,
                        style = typography.body10,
                        color = LocalHighLightItemColors.current.article_descriptionColorStandardHome!!,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)
                    )

                    // The date has no line limit, so a long value wraps onto more lines.
                    Text(
                        text = new.date,
                        style = typography.text10m,
                        color = LocalHighLightItemColors.current.highLight_Title_withImageColorMaker!!,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
                    )
                }
            }
        }
    }
}
