/*
 * Draws a module as a header/footer frame around a horizontal pager of mixed items, with a page
 * indicator row beneath it. One pager state is shared by the pager, which moves it as the user
 * swipes, and by the indicator row, which reads the current page from it. The click callbacks are
 * handed to PagerItemContent, which builds each page.
 */
package app.slider.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import app.model.Gallery
import app.model.VideoItem
import app.news.News
import app.page.ModuleHeaderModel
import app.page.PageRef
import app.ui.header.ModuleHeaderFooter
import slider.variants.SliderVariant
import theme.LocalSpacings
import theme.getColorsOverrides
import theme.getSpacings

object WidgetSliderDrawer {

  @Composable
  fun draw(
    items: List<Any>,
    sliderVariant: SliderVariant,
    moduleHeaderModel: ModuleHeaderModel,
    onHeaderActionClick: (PageRef) -> Unit,
    onGalleryClick: (Gallery) -> Unit,
    onVideoClick: (VideoItem) -> Unit,
    onNewsClick: (News) -> Unit,
  ) {
    // This scope is tied to this composition, so any coroutine started in it through
    // AutoScrollLauncher is cancelled when the drawer leaves the screen.
    val coroutineScope = rememberCoroutineScope()

    // The page count comes from the size of items; with an empty list the pager has no pages.
    val pagerState = rememberPagerState { items.size }

    // Only a read delegate is used here, so the flag keeps its starting value of true and the
    // divider is always requested.
    val showHeaderFooter by remember { mutableStateOf(true) }

    Column(verticalArrangement = Arrangement.Top) {
      ModuleHeaderFooter(
        moduleHeaderModel = moduleHeaderModel,
        buttonAction = onHeaderActionClick,
        hasDivider = showHeaderFooter
      ) {
        Box(modifier = Modifier.fillMaxWidth()) {
          // The wide start and end padding leaves room for neighbouring pages to show at the
          // sides, and bottom alignment lines up pages of different heights along their lower
          // edge.
          HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(
              start = getSpacings().size70,
              top = getSpacings().size20,
              end = getSpacings().size70,
              bottom = getSpacings().size40
            ),
            verticalAlignment = Alignment.Bottom
          ) { page ->
            with(PagerItemContent(
              pagerState,
              items,
              sliderVariant,
              onNewsClick,
              page,
              onGalleryClick,
              onVideoClick
            )) { invoke(page) }
          }
        }
        // The indicator is one-based: page 0 shows as selected 1 of items.size, and an empty list
        // still reports selected 1 of 0.
        indicators2.MakerIndicatorsColor(
            getColorsOverrides(),
            indicators2.IndicatorStyle.SLIDER
          ) {
            // The indicator row is aligned within the enclosing Column.
            indicators.IndicatorsB(
              count = items.size,
              selected = pagerState.currentPage + 1,
              modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = LocalSpacings.current.size40),
              highlighted = false,
              animate = true,
              onFinished = AutoScrollLauncher(pagerState, items, coroutineScope),
            )
          }
      }
    }
  }
}
