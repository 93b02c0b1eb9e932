/*
 * Renders a Material tab row whose selected tab and indicator follow a Compose PagerState, in
 * either a scrollable or a fixed layout. CategorizedTabRow only chooses between the two on
 * isScrollable. Both row builders are wired the same way: background, indicator and divider colors
 * come from LocalTabsColors, and TabIndicatorModifiers places the indicator from the pager and the
 * measured tab positions. The builders differ only in the row type and the indicator thickness.
 */
package category.tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pager.CategoryTabsState
import pager.TabIndicatorModifiers
import theme.colors.tabs.LocalTabsColors

/**
 * Tab row
 *
 * @param pagerState state of the categorized tabs
 * @param newPagerState pager whose current page selects the tab and drives the indicator
 * @param isScrollable whether a scrollable tab row is shown instead of a fixed one
 * @param content the tabs
 */
@Composable
fun CategorizedTabRow(
  pagerState: CategoryTabsState,
  newPagerState: PagerState,
  isScrollable : Boolean = true,
  content: @Composable () -> Unit
) {
  // isScrollable defaults to true, so callers get the scrollable row unless they opt out.
  if (isScrollable) {
    MakerScrollableTabRow(
      tabsState = pagerState,
      content = content,
      pagerState = newPagerState
    )
  } else {
    MakerTabRow(
      tabsState = pagerState,
      content = content,
      pagerState = newPagerState
    )
  }
}


/**
 * Scrollable variant, whose indicator is drawn at 1.5 times the default Material indicator height.
 */
@Composable
fun MakerScrollableTabRow(
  tabsState: CategoryTabsState,
  content: @Composable () -> Unit,
  pagerState: PagerState
) {
  // Every LocalTabsColors color read here must be non-null, because each !! assertion throws
  // otherwise.
  ScrollableTabRow(
    selectedTabIndex = pagerState.currentPage,
    backgroundColor = LocalTabsColors.current.backgroundColor!!,
    indicator = { tabPositions ->
      TabRowDefaults.Indicator(
        modifier = Modifier.TabIndicatorModifiers(
          pagerState = pagerState,
          tabPositions = tabPositions
        ),
        height = TabRowDefaults.IndicatorHeight.times(1.5f),
        color = LocalTabsColors.current.tabActiveColor!!
      )
    },
    divider = {
      TabRowDefaults.Divider(color = LocalTabsColors.current.tabDividerColor!!)
    },
    tabs = content
  )
}

@Composable
fun MakerTabRow(
  tabsState: CategoryTabsState,
  content: @Composable () -> Unit,
  pagerState: PagerState
) {
  // Fixed variant, where the tabs share the row width equally and the indicator keeps the default
  // height.
  TabRow(
    selectedTabIndex = pagerState.currentPage,
    backgroundColor = LocalTabsColors.current.backgroundColor!!,
    indicator = { tabPositions ->
      TabRowDefaults.Indicator(
        modifier = Modifier.TabIndicatorModifiers(
          pagerState = pagerState,
          tabPositions = tabPositions
        ),
        height = TabRowDefaults.IndicatorHeight.times(1.0f),
        color = LocalTabsColors.current.tabActiveColor!!
      )
    },
    divider = {
      TabRowDefaults.Divider(color = LocalTabsColors.current.tabDividerColor!!)
    },
    tabs = content
  )
}
