/*
 * Composes the news detail header as a full-width card with square corners. It stacks, from top to
 * bottom, a 4:3 cropped image, a category label when one is present, the title limited to three
 * lines, and the date. All of these sit on the header background color. Spacing, typography and
 * colors come from theme lookups.
 */
package app.news.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.news.News
import theme.colors.news.NewsColor
import theme.getSpacings
import theme.getTypography

@Composable
fun HeaderDetailVariantB(news: News) {
    val shape: Shape = RoundedCornerShape(0.dp)

    Card(Modifier.fillMaxWidth(), shape) {
        // The min intrinsic height makes the column only as tall as its stacked children, so the
        // background covers exactly that area. Every color here is read with `!!`, so
        // `NewsColor.detailNews` must hold these colors before this composes, or a
        // NullPointerException is thrown.
        val backgroundModifier = Modifier
            .height(IntrinsicSize.Min)
            .background(NewsColor.detailNews.headerBgColor!!)

        Column(
            modifier = backgroundModifier,
            verticalArrangement = Arrangement.Top
        ) {
            // The height follows from the width: a 360 dp wide header gets a 270 dp tall image.
            ImageHeader(
                news = news,
                modifier = Modifier.aspectRatio(4 / 3f)
            )

            // An empty category name skips the label and its padding, so the title's large top
            // padding then sits directly under the image.
            if (news.mainCategory.name.isNotEmpty()) {
                val textModifier = Modifier.padding(
                    start = getSpacings().medium,
                    top = getSpacings().medium,
                    end = getSpacings().small
                )

                Text(
                    text = news.mainCategory.name,
                    style = getTypography().categoryStyle,
                    color = NewsColor.detailNews.headerBCategoryColor!!,
                    modifier = textModifier
                )
            }

            val textModifier = Modifier.padding(
                start = getSpacings().medium,
                end = getSpacings().medium,
                top = getSpacings().large
            )

            var multiplier = 3
            // Titles longer than three lines are cut off and end in an ellipsis.
            Text(
                text = news.title,
                style = getTypography().titleStyle,
                color = NewsColor.detailNews.headerBTitleColor!!,
                maxLines = (multiplier),
                overflow = TextOverflow.Ellipsis,
                modifier = textModifier
            )

            // The two padding values are horizontal and then vertical: medium on the left and
            // right, small on the top and bottom.
            Text(
                text = news.date,
                style = getTypography().dateStyle,
                color = NewsColor.detailNews.headerBDateColor!!,
                modifier = Modifier.padding(getSpacings().medium, getSpacings().small)
            )

        }
    }
}
