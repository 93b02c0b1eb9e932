/*
 * Picks a card style from the module configuration, then chooses between an empty view and the
 * paged list. While viewModel.loading is true, a screen-height progress bar is drawn above
 * whichever one is chosen. That flag is cleared here when paging ends with no items, or by the
 * list once any item slot renders.
 */
package fenlavel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.components2.ProgressBarModule
import app.model.SocialNetwork
import app.page.Module
import app.supporters.ListCardStyle
import app.ui.error.EmptyView
import com.weldaria.maker.ui.fenlavel.ui.FanDirectoriesViewModel
import fenlavel.FenlaVel

@Composable
fun FanDirectoriesDrawer(
    module: Module,
    onSocialNetworkClick: (SocialNetwork) -> Unit,
    items: LazyPagingItems<FenlaVel>?,
    viewModel: FanDirectoriesViewModel,
) {
    val fenlaVelVariantKey = module.moduleConfig.listCardDesign
    // A missing or unmatched key falls back to style A, so an unknown configuration still shows
    // cards.
    val fenlaVelVariant = ListCardStyle.values().find { it.getKey() == fenlaVelVariantKey } ?: ListCardStyle.A

    if (viewModel.loading.value) {
        Column(
            modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            ProgressBarModule()
        }
    }
    // The empty view needs all three conditions. A null items object takes the list branch, which
    // then renders only its trailing slot.
    if (items != null && items.itemCount == 0 && items.loadState.append.endOfPaginationReached) {
        // With zero items the list never clears the flag, so it must be cleared here or the
        // spinner would stay.
        if (viewModel.loading.value) {
            viewModel.loading.value = false
        }
        EmptyView()
    } else {
        FanDirectoriesList(
            viewModel = viewModel,
            fenlaVelVariant = fenlaVelVariant,
            items = items,
            onSocialNetworkClick = onSocialNetworkClick,
        )
    }
}
