/*
 * Draws one shop card for a NavItem: a cropped image on top, a title of up to three lines, then a
 * price row. The card's fixed height is split among the three rows by weight, and its width is
 * either the parent's full width or a fixed 242dp. Shape and colors come from the composition
 * locals LocalObjectStyle and LocalShopColors. A tap is passed to the caller only for items with a
 * route.
 */
package shop.variants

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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.buttons.imageUrlForSize
import app.fenbevik.loadImage
import app.model.ImageSize2
import app.nav.model.NavItem
import theme.colors.shop.LocalShopColors
import app.format.PriceFormatter
import theme.LocalObjectStyle
import theme.typography

/**
 * The composable needs cardBackground, titleColor, priceColor and oldPriceColor to be set in
 * LocalShopColors, because each is read with !! and a null one throws while composing.
 */
@Composable
fun composeItem(
    item: NavItem,
    fullWidth: Boolean,
    onItemShopClick: (NavItem) -> Unit
) {
    val objectStyle = LocalObjectStyle.current
    val shape = RoundedCornerShape(objectStyle.corners.card)
    val colors = LocalShopColors.current
    Card(
        modifier = Modifier
            .height(357.dp)
            .clickable {
                // The whole card stays clickable, but an item with an empty route ignores taps, so
                // onItemShopClick never receives such an item.
                if (item.route.isNotEmpty()) onItemShopClick.invoke(item)
            }
            .then(
                if (fullWidth) Modifier.fillMaxWidth()
                else Modifier.width(242.dp)
            ),

        shape = shape,
        backgroundColor = colors.cardBackground!!
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            Column {
                // With weights 5, 1.5 and 0.8 (7.3 in all), the 357dp card gives about 244dp to
                // the image row, 73dp to the title row and 39dp to the price row, each before its
                // own padding.
                Row(
                    modifier = Modifier
                        .weight(5f)
                        .fillMaxWidth()
                        .padding(
                            start = 12.dp,
                            end = 12.dp,
                            top = 12.dp
                        ),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The 3:4 box takes the row width when the matching height fits; otherwise it
                    // takes the row height. In a 242dp card, 218dp of width would need about 291dp
                    // of height, so the box is about 232dp high and 174dp wide and is centered.
                    loadImage(
                        url = item.icon.imageUrlForSize(ImageSize2.LARGE),
                        modifier = Modifier.aspectRatio(3f / 4),
                        contentScale = ContentScale.Crop,
                        alignment = Alignment.TopCenter
                    )
                }

                Row(
                    modifier = Modifier
                        .weight(1.5f)
                ) {
                    Column(
                        modifier = Modifier
                            .padding(
                                horizontal = 16.dp,
                                vertical = 8.dp
                            )
                    ) {
                        // A title longer than three lines is cut off with an ellipsis, so long
                        // titles cannot push the price row down.
                        Text(
                            text = item.title,
                            style = typography.subtitle,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                            color = colors.titleColor!!
                        )
                    }
                }

                Row(
                    modifier = Modifier
                        .weight(0.8f)
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // item.width is shown as the current price only when it is above zero, with
                    // "€" added after the formatter's output.
                    if (item.width > 0) {
                        Text(
                            text = PriceFormatter.format(item.width).toString() + "€",
                            modifier = Modifier.padding(end = 12.dp),
                            color = colors.priceColor!!,
                            style = typography.number20
                        )
                    }

                    // item.height is drawn struck through, also only when it is above zero. If
                    // both values are zero, the price row is still laid out but stays empty.
                    if (item.height > 0) {
                        Text(
                            text = PriceFormatter.format(item.height).toString() + "€",
                            color = colors.oldPriceColor!!,
                            textDecoration = TextDecoration.LineThrough,
                            style = typography.subtitle
                        )
                    }
                }
            }

        }
    }
}
