/*
 * Renders one shop item as a vertical column: a clickable card showing the item's large icon, then
 * its title, then up to two euro prices. The index parity staggers neighbouring items vertically,
 * and fullWidth switches the column and card between filling the available width and fixed
 * intrinsic sizing. Colours come from LocalShopColors, and each colour entry read here must be
 * non-null because it is read with !!. Clicks on the card pass the whole item to onItemShopClick.
 */
package shop.variants

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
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
import app.format.PriceFormatter
import theme.colors.shop.LocalShopColors
import theme.LocalSpacings
import theme.getColors
import theme.getObjectStyle
import theme.getTypography

@Composable
fun ShopItemDrawerTypeD(index: Int, item: NavItem, fullWidth: Boolean, onItemShopClick: (NavItem) -> Unit) {
    // Parity decides the stagger: index 4 gives 0 (no top padding), and index 3 gives 1 (72dp). A
    // negative odd index such as -3 gives -1, which is also not 0, so it is treated as odd.
    val even = index % 2 == 0

    // Items at odd indices get extra top padding.
    Column(
                modifier = Modifier
                    .background(getColors().background)
                    .padding(top = if (even) 0.dp else 72.dp)
                    .then(
                        when {
                            // Without fullWidth, IntrinsicSize.Min lets the column take its
                            // content's minimum intrinsic width, so the title and prices follow
                            // the fixed card width rather than stretching the column.
                            fullWidth -> Modifier.fillMaxWidth()
                            else -> Modifier.width(IntrinsicSize.Min)
                        }
                    ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Only the card is clickable; the title and prices below it do not react to taps.
            Card(
                shape = RoundedCornerShape(getObjectStyle().shape.radius()),
                modifier = Modifier
                    .aspectRatio(0.75F)
                    .height(176.dp)
                    .clickable { onItemShopClick.invoke(item) }
                    .then(
                        when {
                            // This repeats the column's width choice for the card, which either
                            // fills the width or stays at a fixed 136dp.
                            fullWidth -> Modifier.fillMaxWidth()
                            else -> Modifier.width(136.dp)
                        }
                    ),
                backgroundColor = LocalShopColors.current.cardBackground!!
            ) {
                Row(horizontalArrangement = Arrangement.Start) {
                    // The image is cropped to 3:4 and anchored at TopCenter, so any overflow is
                    // trimmed from the bottom and sides while the top of the picture stays
                    // visible.
                    loadImage(
                        url = item.icon.imageUrlForSize(ImageSize2.LARGE),
                        modifier = Modifier
                            .padding(LocalSpacings.current.size30)
                            .aspectRatio(0.75F)
                            .fillMaxSize(),
                        contentScale = ContentScale.Crop,
                        alignment = Alignment.TopCenter,
                    )
                }
            }


        Row(
            modifier = Modifier.padding(start = 4.dp, top = 8.dp), horizontalArrangement = Arrangement.Start
        ) {
            // Long titles are cut to two lines and end in an ellipsis.
            Text(
                item.title, color = LocalShopColors.current.titleColor!!, overflow = TextOverflow.Ellipsis,
                maxLines = 2, style = getTypography().body1,
            )
        }
        Column(modifier = Modifier.padding(start = 4.dp, top = 12.dp), verticalArrangement = Arrangement.Top) {

            // item.height is shown struck through as the old price only when it is above zero; a
            // value of zero or below hides that line.
            if (item.height > 0F)
                PriceFormatter.format(item.height).let {
                    Text(
                        "$it\u20AC", color = LocalShopColors.current.oldPriceColor!!, textDecoration = TextDecoration.LineThrough,
                        maxLines = 2, style = getTypography().overline
                    )
                }

            // item.width is shown as the current price under the same rule. For example, height 0
            // with width 12.5 shows only the current price.
            if (item.width > 0F)
                PriceFormatter.format(item.width).let {
                    Text(
                        "$it\u20AC", color = LocalShopColors.current.priceColor!!, modifier = Modifier.padding(end = 12.dp),
                        maxLines = 2, style = getTypography().subtitle1
                    )
                }
        }
    }
}
