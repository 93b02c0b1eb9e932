/*
 * Lays out a CTA carousel: a module header wraps a horizontal pager of the items and an indicator
 * row below it. The pager state is created once here, sized from the list, and is shared by the
 * page content and the indicator content. The indicator content also receives the remembered
 * coroutine scope. Both helpers are constructed again on each composition and invoked at once.
 */
package app.slider.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.analytics.AnalyticsTracker
import app.content.model2.CustomCollectionCta
import app.page.ModuleHeaderModel
import app.page.PageRef
import app.ui.header.ModuleHeaderFooter
import indicators2.IndicatorStyle
import indicators2.MakerIndicatorsColor
import theme.colorsOverrides
import theme.spacings

/**
* WidgetSliderCta drawer coordinator
 */

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WidgetSliderCtaDrawer(
    telemetry: AnalyticsTracker,
    screenName: String,
    items: List<CustomCollectionCta>,
    moduleHeaderModel: ModuleHeaderModel,
    onHeaderActionClick: (PageRef) -> Unit,
    onCTAClick: (CustomCollectionCta) -> Unit,
) {
    // The scope is tied to this composition, so its coroutines are cancelled when the drawer
    // leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // The page count is passed as a lambda, so the pager reads items.size when it needs it instead
    // of fixing it at creation.
    val pagerState = rememberPagerState {
        items.size
    }

    // Passed to the header as its divider flag; nothing in this function sets it, so it stays
    // true.
    val animate = remember { mutableStateOf(true) }
    Column(verticalArrangement = Arrangement.Top) {
        ModuleHeaderFooter(
            moduleHeaderModel = moduleHeaderModel,
            buttonAction = onHeaderActionClick,
            hasDivider = animate.value,
            content = {
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // A new WidgetSliderPageContent is built for every page composition. with
                    // makes it the receiver so invoke(page) runs on it, and the pager's scope
                    // stays reachable as the outer receiver.
                    HorizontalPager(state = pagerState,
                        contentPadding = PaddingValues(
                            horizontal = spacings.g, vertical = spacings.d
                        ),
                        modifier = Modifier,
                        verticalAlignment = Alignment.Bottom,
                        pageContent = { page -> with(WidgetSliderPageContent(
                            pagerState,
                            telemetry,
                            screenName,
                            items,
                            onCTAClick
                        )) { invoke(page) } }
                    )
                }

                MakerIndicatorsColor(colorsOverrides, style = IndicatorStyle.SLIDER,) {
                    // The indicator content is built and called right away with the shared pager
                    // state, and the indicator block's receiver is passed as this.
                    SliderColumnContent(items, pagerState, this, coroutineScope)()
                }
            }
        )
    }
}
