/*
 * Shows hero items as a swipeable carousel with an indicator row underneath. Both the pager and
 * the indicator row read the same pager state. The pager draws each page through ShowHeroItem and
 * passes along every click callback, the variant and the config unchanged. When the indicator
 * reports it has finished, the pager moves forward by one page.
 */
package app.hero.variants

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.config2.Config
import app.data.model.Match
import app.hero.HeroItem
import hero.HeroVariant
import app.model.CTA as Cta
import app.model.Gallery
import app.model.VideoItem
import app.news.News
import com.weldaria.maker.ui.hero.ui.ShowHeroItem
import indicators.IndicatorsB
import indicators2.IndicatorStyle
import indicators2.MakerIndicatorsColor
import kotlinx.coroutines.launch
import theme.LocalColorsOverrides
import theme.LocalSpacings

@Composable
fun HeroVariantB(
    items: List<HeroItem>,
    onVideoClick: (VideoItem) -> Unit,
    onGalleryClick: (Gallery) -> Unit,
    onNewsClick: (News) -> Unit,
    onCTAClick: (Cta) -> Unit,
    onMatchClick: (Match) -> Unit,
    heroVariant: HeroVariant,
    config: Config,
) {
    // The scope is tied to this composition because animateScrollToPage suspends while onFinished
    // is a plain callback, so any running scroll is cancelled when the carousel leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    // The page count is a lambda, so it reads items.size again on each use and follows changes in
    // the list's length.
    val pagerState = rememberPagerState(pageCount = { items.size })
    Column(verticalArrangement = Arrangement.Top) {
        // The fixed 460dp height keeps the carousel the same size whatever each page contains.
        Box(modifier = Modifier.height(460.dp).fillMaxWidth()) {
            HorizontalPager(
                state = pagerState,
            ) { page ->
                ShowHeroItem(
                    heroItems = items,
                    index = page,
                    onVideoClick = onVideoClick,
                    onGalleryClick = onGalleryClick,
                    onNewsClick = onNewsClick,
                    onCTAClick = onCTAClick,
                    onMatchClick = onMatchClick,
                    heroVariant = heroVariant,
                    config = config,
                )
            }
        }

        MakerIndicatorsColor(LocalColorsOverrides.current, IndicatorStyle.HERO) {
            // The selected value is the zero-based current page plus one, so page 0 is reported as
            // 1.
            IndicatorsB(
                count = items.size,
                selected = pagerState.currentPage + 1,
                modifier =
                    Modifier.align(Alignment.CenterHorizontally)
                        .padding(bottom = LocalSpacings.current.size40),
                onFinished = {
                    // Advance one page, wrapping back to the first after the last
                    coroutineScope.launch {
                        // With 3 items, page 2 is the last, so the pager scrolls back to 0; pages
                        // 0 and 1 go to 1 and 2.
                        if (pagerState.currentPage == items.size - 1) {
                            pagerState.animateScrollToPage(0)
                        } else {
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    }
                },
            )
        }
    }
}
