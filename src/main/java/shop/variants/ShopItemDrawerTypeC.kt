/*
 * Draws one product card for a horizontal shop drawer: a rounded, tilted card with the item's
 * image, then the title and two price lines under it. All of the card's state comes from comparing
 * its own index with selectedIndex. That comparison drives two animations: the card's rotation and
 * the fade of the texts. Taps hand the item to onItemShopClick.
 */
package shop.variants

import android.annotation.SuppressLint
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.buttons.imageUrlForSize
import theme.colors.shop.LocalShopColors
import app.format.PriceFormatter
import app.fenbevik.loadImage
import app.model.ImageSize2
import app.nav.model.NavItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.LocalSpacings
import theme.getColors
import theme.getObjectStyle
import theme.getTypography

@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun ShopItemDrawerTypeC(
    selectedIndex: Int,
    index: Int,
    item: NavItem,
    modifier: Modifier,
    onItemShopClick: (NavItem) -> Unit
) {
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // Holds the title's line count from its last text layout. It stays 0 until the first layout
    // reports.
    val lines = remember { mutableStateOf(0) }
    val selected = remember { mutableStateOf(false) }
    selected.value = (index == selectedIndex)

    // Starts at 0 degrees, so on first composition the card animates from upright to the tilt
    // chosen below.
    val rotation = remember { Animatable(0f) }

    val alpha = if (selected.value) 1f else 0f
    // Fades the title and prices between 0 and 1 over 300 ms. Alpha only hides them, so unselected
    // cards keep the same layout height as the selected one.
    val animatedAlpha by animateFloatAsState(
        targetValue = alpha,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing)
    )

    // Selected item stands straight; others tilt away depending on their side of the selection
    coroutineScope.launch {
        // With selectedIndex 3, card 3 goes to 0 degrees, card 1 to -5 and card 5 to +5.
        when {
            selected.value -> rotation.animateTo(0f)
            index < selectedIndex -> rotation.animateTo(-5f)
            else -> rotation.animateTo(5f)
        }
    }

    // Min intrinsic width lets the fixed 174 dp card set the column width, so the fillMaxWidth
    // title row wraps inside it instead of widening the column.
    Column(
        modifier = Modifier
            .width(IntrinsicSize.Min)
            .background(getColors().surface.background()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val shape = RoundedCornerShape(getObjectStyle().corners.radius())
        val itemModifier = modifier
            .height(232.dp)
            .width(174.dp)
            .clickable {
                onItemShopClick(item)
            }
            .rotate(rotation.value)

        Card(
            modifier = itemModifier,
            shape = shape,
            backgroundColor = LocalShopColors.current.cardBackground!!,
        ) {
            val spacings = LocalSpacings.current
            val imageUrl = imageUrlForSize(item.icon, ImageSize2.SMALL)
            // Requests the small image size, pads it by size30 and crops it to 3:4, anchored at
            // the top centre.
            loadImage(imageUrl,
                modifier = Modifier
                    .padding(spacings.size30)
                    .aspectRatio(3f / 4f)
                    .fillMaxSize(),
                contentScale = ContentScale.Crop,
                alignment = Alignment.TopCenter
            )
        }

        Row (
            modifier = Modifier
                .padding(start = 4.dp, top = 8.dp, end = 4.dp)
                .fillMaxWidth()
                .alpha(animatedAlpha),
            horizontalArrangement = Arrangement.Center
        ) {
            Column {
                Text(
                    text = item.title,
                    color = LocalShopColors.current.titleColor!!,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    onTextLayout = { result ->
                        lines.value = result.lineCount
                    },
                    style = getTypography().subtitle
                )
                // A one-line title gets an empty Text under it, so the prices sit lower, roughly
                // as under a two-line title. While the count is still 0, no filler is added.
                if (lines.value == 1)
                    Text(text = "")
            }
        }

        Column (
            modifier = Modifier.alpha(animatedAlpha),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // item.height is shown struck through when positive. Otherwise an empty string still
            // takes up the line, which keeps the price lines aligned across cards.
            Text(
                text = if (item.height > 0F) PriceFormatter.format(item.height) + "€" else "",
                color = LocalShopColors.current.oldPriceColor!!,
                textDecoration = TextDecoration.LineThrough,
                maxLines = 2,
                style = getTypography().body2
            )

            // item.width is formatted the same way. Zero or a negative value yields an empty line.
            Text(
                text = if (item.width > 0F) PriceFormatter.format(item.width) + "€" else "",
                color = LocalShopColors.current.priceColor!!,
                maxLines = 2,
                style = getTypography().number20
            )
        }
    }
}
