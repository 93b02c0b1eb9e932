/*
 * Draws a fixed-height shop card for one NavItem, with a cropped image on the left and the title
 * above up to two price lines on the right. Tapping the card passes the item to onItemShopClick,
 * but only when its route is non-empty. Colors come from LocalShopColors and the theme getters, so
 * it must run inside a composition that provides those locals.
 */
package shop.variants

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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.buttons.imageUrlForSize
import app.fenbevik.loadImage
import app.model.ImageSize2 as ImageSize
import app.nav.model.NavItem
import app.format.PriceFormatter
import theme.colors.shop.LocalShopColors
import theme.LocalObjectStyle
import theme.getColors
import theme.getObjectStyle
import theme.getSpacings
import theme.getTypography

@Composable
fun ShopItemDrawerTypeB(item: NavItem, fullWidth: Boolean, onItemShopClick: (navItem: NavItem) -> Unit) {
    val style = LocalObjectStyle.current
    val cardShape = RoundedCornerShape(style.corners.cardRadius())

    // Each shop color is read with !!, so a palette that leaves one null throws during
    // composition.
    Card(
        modifier = Modifier
            .height(156.dp)
            // Only items with a route react to clicks
            .clickable { if(item.route.isNotEmpty()) onItemShopClick(item) }
            .run {
                // Without fullWidth the card keeps a fixed 328dp width, and its height stays 156dp
                // in both cases.
                if (fullWidth) this.fillMaxWidth() else this.width(328.dp)
            },
        shape = cardShape,
        backgroundColor = LocalShopColors.current.cardBackground!!
    ) {
        Row(
            modifier = Modifier.padding(getSpacings().medium),
            horizontalArrangement = Arrangement.Start
        ) {
            Box(
                modifier = Modifier
                    .width(168.dp)
                    .clip(RoundedCornerShape((theme.getObjectStyle().corners.cardRadius())))
                    .background(theme.getColors().surface.background())
            ) {
                // With aspectRatio 1.33333333 inside the 168dp box, the image is about 168 /
                // 1.3333 = 126dp tall. Crop fills that area, and TopCenter keeps the top of the
                // picture when it is trimmed.
                loadImage(
                    imageUrlForSize(item.icon, ImageSize.LARGE),
                    modifier = Modifier
                        .aspectRatio(1.33333333f)
                        .fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    alignment = Alignment.TopCenter
                )
            }

            // weight(1f) gives this column all the Row width left after the 168dp image and the
            // padding.
            Column(
                modifier = Modifier.weight(1f).fillMaxHeight()
                    .padding(start = 16.dp, end = 12.dp),
                verticalArrangement = Arrangement.Top
            ) {
                // The title's weight(1f) takes the column's free height, which pushes the price
                // column to the bottom. Longer titles are cut to three lines with an ellipsis.
                Text(
                    item.title,
                    modifier = Modifier.weight(1f)
                        .padding(start = getSpacings().medium),
                    color = LocalShopColors.current.titleColor!!,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = getTypography().body
                )
                Column(
                    verticalArrangement = Arrangement.Bottom,
                ) {
                    // item.height is shown as a struck-through old price only when it is positive,
                    // so zero hides this line.
                    if(item.height > 0f) {
                        Text(PriceFormatter.format(item.height) + "€",
                            color = LocalShopColors.current.oldPriceColor!!,
                            textDecoration = TextDecoration.LineThrough,
                            style = getTypography().body)
                    }
                    // item.width is the current price, also hidden unless positive, so an item
                    // with neither value shows no price. Both prices append a euro sign after
                    // PriceFormatter's output.
                    if(item.width > 0.0f) {
                        Text(PriceFormatter.format(item.width) + "€",
                            color = LocalShopColors.current.priceColor!!,
                            style = getTypography().body10b)
                    }
                }
            }

        }
    }
}
