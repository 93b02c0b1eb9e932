package app.hero.variants

import androidx.compose.foundation.pager.PagerState
import app.hero.HeroItem

// Moves to the next page, wrapping around to the first page after the last one.
internal suspend fun AutoAdvanceScroll(
    state: PagerState,
    items: List<HeroItem>
) {
    // Last index: with 3 items it is 2, so page 2 wraps to 0.
    val count = items.count() - 1
    val currentIndex = state.currentPage
    if (currentIndex == count) {
        state.animateScrollToPage(0)
    } else {
        state.animateScrollToPage(currentIndex + 1)
    }
}
