/*
 * Lays out a shop's navigation items in a form chosen by the store card type, with every item
 * drawn by a per-type drawer that receives the click callback unchanged. Type C shows a horizontal
 * pager whose pages shrink with their distance from the current scroll position. Type E stacks
 * every item in a centered column. All other types show one item in a padded row, or several in a
 * lazy horizontal row, with the flag passed to the drawer marking the single-item case.
 */
package shop

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import app.nav.model.NavItem
import app.nav.model.NavItemList
import shop.variants.composeItem as ShopItemDrawerTypeA
import shop.variants.ShopItemDrawerTypeB
import shop.variants.ShopItemDrawerTypeC
import shop.variants.ShopItemDrawerTypeD
import shop.variants.ShopItemDrawerTypeE
import kotlin.math.absoluteValue
import storecard.StoreCardType
import theme.getSpacings

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ShowList(
    variant: StoreCardType,
    shopInfo: NavItemList,
    onItemShopClick: (NavItem) -> Unit,
) {
    val shopItems = shopInfo.items
    // The page count lambda reads the item list size, so the pager has exactly one page per item;
    // only the C branch reads this state.
    val state = rememberPagerState(initialPage = 0) { shopInfo.items.size }

    when (variant){
        StoreCardType.C -> {
             Box(modifier = Modifier.fillMaxWidth()) { // This ensures it takes the full width
                 HorizontalPager(
                     state = state,
                     contentPadding = PaddingValues(horizontal = 95.dp, vertical = getSpacings().size40),
                     verticalAlignment = Alignment.Bottom,
                 ) { page ->
                     // Pages shrink as they move away from the current one
                     val modifier = Modifier.graphicsLayer {
                         // Distance in pages from the live scroll position, e.g. currentPage 2,
                         // page 3, fraction 0.25 gives |-1 + 0.25| = 0.75.
                         val pageOffset = (
                                 (state.currentPage - page) + state.currentPageOffsetFraction
                                 ).absoluteValue

                         // Fraction runs from 1 at offset 0 down to 0.5 at offset 1 or more, so
                         // scale spans 0.775 to 1; offset 0.75 gives fraction 0.625 and scale 0.55
                         // + 0.45 * 0.625 ≈ 0.83.
                         val scale = lerp(
                             start = 0.55f,
                             stop = 1f,
                             fraction = 1f - pageOffset.coerceIn(0f, 1f) / 2
                         )
                         scaleX = scale
                         scaleY = scale
                     }
                     // Safe indexing because the pager's page count comes from this same list.
                     val item = shopItems[page]
                     // The drawer receives both the current page and its own page index alongside
                     // the scaled modifier.
                     ShopItemDrawerTypeC(state.currentPage, page, item, modifier, onItemShopClick)
                 }
             }
        }
        StoreCardType.E -> {
            Column(
                modifier = Modifier.padding(
                    horizontal = getSpacings().size40,
                    vertical = getSpacings().size20
                ),
                verticalArrangement = Arrangement.spacedBy(getSpacings().size40),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Every item is composed at once, with no lazy loading, so a long list is composed
                // in full.
                shopItems.forEach { item ->
                    ShopItemDrawerTypeE(item, onItemShopClick)
                }
            }
        }
        else -> {
            // An empty list fails this check and takes the lazy row, which then shows nothing.
            if (shopItems.size == 1){
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = getSpacings().size20),
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Any type other than A, B or D falls back to the type A drawer here and in
                    // the lazy row below.
                    when (variant) {
                        StoreCardType.A -> ShopItemDrawerTypeA(shopItems.first(), true, onItemShopClick)
                        StoreCardType.B -> ShopItemDrawerTypeB(shopItems.first(), true, onItemShopClick)
                        // The D drawer takes an index, fixed at 0 for the single item.
                        StoreCardType.D -> ShopItemDrawerTypeD(0, shopItems.first(), true, onItemShopClick)
                        else -> ShopItemDrawerTypeA(shopItems.first(), true, onItemShopClick)
                    }
                }
            } else {
                // Items are composed lazily as they scroll into view, and each drawer gets false
                // for the single-item flag.
                LazyRow(
                    contentPadding = PaddingValues(horizontal = getSpacings().size40),
                    horizontalArrangement = Arrangement.spacedBy(getSpacings().size20) ,
                ){
                    itemsIndexed(shopItems) { index, item ->
                        when (variant) {
                            StoreCardType.A -> ShopItemDrawerTypeA(item, false, onItemShopClick)
                            StoreCardType.B -> ShopItemDrawerTypeB(item, false, onItemShopClick)
                            // The D drawer here gets the item's position in the list, starting at
                            // 0.
                            StoreCardType.D -> ShopItemDrawerTypeD(index, item, false, onItemShopClick)
                            else -> ShopItemDrawerTypeA(item, false, onItemShopClick)
                        }
                    }
                }
            }
        }

    }

}
