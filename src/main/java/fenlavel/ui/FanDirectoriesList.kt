/*
 * Renders paged FenlaVel entries as cards in a screen-height lazy column, using the style the
 * caller chose. Each slot reads its entry through LazyPagingItems.get, which also lets paging load
 * further pages as the user scrolls. Rendering any slot clears the view model's loading flag,
 * which hides the spinner the drawer places above this list. A trailing slot shows a progress bar
 * during a refresh.
 */
package fenlavel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.components2.ProgressBarModule
import app.model.SocialNetwork
import app.supporters.ListCardStyle
import com.weldaria.maker.ui.fenlavel.ui.FanDirectoriesViewModel
import fenlavel.FenlaVel
import theme.getColors
import theme.getSpacings

@Composable
fun FanDirectoriesList(
    viewModel: FanDirectoriesViewModel,
    fenlaVelVariant: ListCardStyle,
    items: LazyPagingItems<FenlaVel>?,
    onSocialNetworkClick: (SocialNetwork) -> Unit,
) {
    Column(
        modifier = Modifier
            .height(LocalConfiguration.current.screenHeightDp.dp)
            .background(getColors().backgrounds().primary()),
        verticalArrangement = Arrangement.Top,
    ) {
        LazyColumn(
            contentPadding = PaddingValues(horizontal = getSpacings().horizontalPadding),
        ) {
            // A null items object gives zero slots; only the trailing item is then emitted.
            items(items?.itemCount ?: 0) { index ->
                // The first shown item ends the loading state
                if (viewModel.loading.value) {
                    viewModel.loading.value = false
                }
                // get returns null for a placeholder, and the slot then stays empty.
                items?.get(index)?.let { fenlaVel ->
                    when (fenlaVelVariant) {
                        ListCardStyle.A -> FenlaVelItemVariantA(
                            fenlaVel = fenlaVel,
                            onSocialNetworkClick = onSocialNetworkClick,
                        )

                        ListCardStyle.B -> FenlaVelItemVariantB(
                            fenlaVel = fenlaVel,
                            onSocialNetworkClick = onSocialNetworkClick,
                        )

                        else -> Unit
                    }
                }
            }
            val loadStates = items?.loadState
            // This item is emitted even when it draws nothing, so a refresh spinner appears below
            // any cards already shown.
            item {
                if (loadStates?.refresh == LoadState.Loading) {
                    ProgressBarModule()
                }
            }
        }
    }
}
