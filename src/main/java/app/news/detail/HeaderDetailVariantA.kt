/*
 * Draws a 4:3 news header with square corners: the news image fills the card, a dark vertical
 * gradient is laid over it, and the category, title and date are stacked at the bottom-left on
 * top. Children of a Box are drawn in the order they are declared, so the image has to come first,
 * the gradient second and the text last for the text to sit over the darkened image. Every color
 * is read from NewsColor.detailNews with a non-null assertion, so each must be set before this
 * runs or it throws.
 */
package app.news.detail

import androidx.compose.foundation.background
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.news.News
import theme.Theme
import theme.colors.news.NewsColor

@Composable
fun HeaderDetailVariantA(new: News) {
    // Padding comes before background in the chain, so the header background color fills only the
    // area inside the 16dp bottom padding, not the gap below it.
    Card(
        modifier = Modifier.aspectRatio(4f / 3f)
            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 16.dp)
            .background(NewsColor.detailNews.headerBgColor!!),
        shape = RoundedCornerShape(0.dp),
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            ImageHeader(new, Modifier.fillMaxSize().aspectRatio(4f / 3f))
            // The gradient runs from transparent at y = 300 px to 90% opaque black at the bottom
            // edge, darkening only the lower part of the image.
            Box(
                modifier = Modifier.fillMaxSize().background(
                    Brush.verticalGradient(
                        colors = listOf(Color.Transparent, Color.Black.copy(alpha = 0.9f)),
                        startY = 300f,
                    )
                ),
            )
            // Aligning to BottomStart anchors the text column to the lower-left corner, over the
            // darkest part of the gradient.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp)
                ) {
                    // An empty category name skips this row, so the title becomes the first line
                    // of the column.
                    if (new.mainCategory.name.length > 0) {
                        Text(
                            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 4.dp, bottom = 0.dp),
                            text = new.mainCategory.name,
                            color = NewsColor.detailNews.headerACategoryColor!!,
                            style = Theme.typography.text10bUppercase
                        )
                    }
                    // Long titles are cut off after three lines with an ellipsis.
                    Text(
                        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 0.dp),
                        text = new.title,
                        color = NewsColor.detailNews.headerATitleColor!!,
                        style = Theme.typography.title30,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                    // The date string is shown exactly as it is stored on the news item, with no
                    // formatting here.
                    Text(
                        modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp),
                        text = new.date,
                        color = NewsColor.detailNews.headerADateColor!!,
                        style = Theme.typography.text10m
                    )
                }
            }
        }
    }
}
