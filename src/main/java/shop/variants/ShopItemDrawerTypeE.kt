/*
 * Renders one shop item as a clickable, elevated card laid out as a horizontal row: a square
 * product image, the item title, and a right-aligned price column. The card's shape and colors
 * come from theme composition locals, so it must be called inside a composition that provides
 * LocalObjectStyle and LocalShopColors.
 */
package shop.variants

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import theme.LocalColors
import theme.LocalObjectStyle
import theme.getTypography
import app.format.PriceFormatter

@Composable
fun ShopItemDrawerTypeE(item: NavItem, onItemShopClick: (NavItem) -> Unit) {
    val objectStyle = LocalObjectStyle.current
    val cardShape = RoundedCornerShape(objectStyle.corners.card)

    // The click is attached to the card's full width, so tapping the image, the title or the
    // prices all invoke onItemShopClick with this same item.
    val cardModifier = Modifier
        .fillMaxWidth()
        .clickable { onItemShopClick(item) }

    Card(
        shape = cardShape,
        backgroundColor = LocalShopColors.current.cardBackground!!,
        modifier = cardModifier,
        elevation = 3.dp
    ) {
        // Children share the width by weights 1, 1.2 and 0.8 (total 3). On a 300dp row, the image
        // slot gets 100dp, the title 120dp and the prices 80dp.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start
        ) {
            val url = item.icon.imageUrlForSize(ImageSize2.LARGE)
            // aspectRatio comes before padding, so the slot is square and the 12dp inset sits
            // inside it. In a 100dp slot the image draws at 76dp square, cropped and anchored to
            // the top.
            val imageModifier = Modifier
                .weight(1f)
                .aspectRatio(1f)
                .padding(12.dp)
            loadImage(
                url = url,
                modifier = imageModifier,
                contentScale = ContentScale.Crop,
                alignment = Alignment.TopCenter)

            val title = item.title
            val typo = getTypography().subtitle
            // Padding is vertical only (0dp horizontal, 12dp vertical), so the gap to the image
            // comes solely from the image's own 12dp padding. Text past three lines ends in an
            // ellipsis.
            Text(
                modifier = Modifier
                    .weight(1.2f)
                    .padding(0.dp, 12.dp),
                text = title,
                color = LocalShopColors.current.titleColor!!,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = typo
            )
            // Current price, then the original price struck through; each only when positive.
            Column(modifier = Modifier.weight(0.8f).padding(start = 0.dp, top = 12.dp, end = 12.dp, bottom = 12.dp), horizontalAlignment = Alignment.End) {
                if (item.width > 0f) {
                    // The euro sign is appended directly after the formatted value, with no space
                    // between them.
                    val priceText = PriceFormatter.format(item.width) + "\u20AC"
                    Text(
                        text = priceText,
                        color = LocalShopColors.current.priceColor!!,
                        maxLines = 2,
                        style = getTypography().number20
                    )
                }
                if (item.height > 0f) {
                    val priceText = PriceFormatter.format(item.height) + "\u20AC"
                    Text(
                        text = priceText,
                        color = LocalShopColors.current.oldPriceColor!!,
                        textDecoration = TextDecoration.LineThrough,
                        maxLines = 2,
                        style = getTypography().subtitle
                    )
                }
            }
        }
    }
}
