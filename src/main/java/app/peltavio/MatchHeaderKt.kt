/*
 * Shows the match header only when showHeader is true and composes nothing otherwise. showStatus
 * is forwarded as the back-icon flag.
 */
package app.peltavio

import androidx.compose.runtime.Composable
import app.data.model.Match
import app.model.Image

@Composable
fun ShowHeaderPeltaVio(
    match: Match,
    imageHeroFootball: Image,
    showHeader: Boolean = true,
    showStatus: Boolean = true,
    onBack: () -> Unit,
    onMatchClick: (Match) -> Unit
) {
    if (showHeader)
        // Both callbacks pass straight through, so the caller handles back and match clicks.
        HeaderDrawer(
            match = match,
            imageHeroFootball = imageHeroFootball,
            showBackIcon = showStatus,
            onBack = onBack,
            onMatchClick = onMatchClick
        )
}
