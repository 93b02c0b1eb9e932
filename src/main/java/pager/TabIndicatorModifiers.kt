package pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.ui.Modifier

/** Places the tab indicator under the tab of the pager's current page. */
fun Modifier.TabIndicatorModifiers(pagerState: PagerState, tabPositions: List<TabPosition>): Modifier =
    if (tabPositions.isEmpty()) this
    else tabIndicatorOffset(tabPositions[pagerState.currentPage.coerceIn(tabPositions.indices)])
