package app.news.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.news.News

/**
 * Calls [NewsImageContent] again with the captured arguments when the scope recomposes.
 */
@Composable
public fun SportsAllianceContentLambda(
    state: News,
    enabled: Boolean,
    imageData: Color
) {
        // Arguments are passed through unchanged; this function adds no state.
        NewsImageContent(state, enabled, imageData)
}
