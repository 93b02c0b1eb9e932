/*
 * Shows the hero items in a horizontal pager with page indicators overlaid at the bottom. Each
 * page renders through ShowHeroItem with the full list, its page index and all click handlers. The
 * indicators' onFinished callback moves the pager one page forward in the remembered scope, going
 * from the last page back to the first, which repeats the cycle.
 */
package app.hero.variants

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.config2.Config
import app.data.model.Match
import app.model.CTA as Cta
import app.model.Gallery
import app.model.VideoItem
import app.news.News
import com.weldaria.maker.ui.hero.ui.ShowHeroItem
import indicators.IndicatorsA
import indicators2.IndicatorStyle
import indicators2.MakerIndicatorsColor
import theme.LocalColorsOverrides
import theme.LocalSpacings
import app.hero.HeroItem
import hero.HeroVariant
@Composable
fun HeroVariantA(
    items: List<HeroItem>,
    onVideoClick: (VideoItem) -> Unit,
    onGalleryClick: (Gallery) -> Unit,
    onNewsClick: (News) -> Unit,
    onCTAClick: (Cta) -> Unit,
    onMatchClick: (Match) -> Unit,
    heroVariant: HeroVariant,
    config: Config
) {
    // The scope is tied to this composition, so a pending scroll is cancelled when the hero leaves
    // it.
    val coroutineScope = rememberCoroutineScope()
    val pagerState = rememberPagerState { items.count() }

    // The Box lets the indicators sit over the pager's bottom edge instead of below it.
    Box(Modifier.fillMaxWidth()) {
        HorizontalPager(state = pagerState) { page ->
            ShowHeroItem(
                heroItems = items,
                index = page,
                onVideoClick = onVideoClick,
                onGalleryClick = onGalleryClick,
                onNewsClick = onNewsClick,
                onCTAClick = onCTAClick,
                onMatchClick = onMatchClick,
                heroVariant = heroVariant,
                config = config
            )
        }

        MakerIndicatorsColor(
            overrideColors = LocalColorsOverrides.current,
            style = IndicatorStyle.HERO
        ) {
            // activeIndex is passed one-based: on page 0 of 3 the indicators receive 1.
            IndicatorsA(
                count = items.count(),
                activeIndex = pagerState.currentPage + 1,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = LocalSpacings.current.size40),
                onFinished = AutoAdvanceLauncher(pagerState, items, coroutineScope)
            )
        }

    }
}
