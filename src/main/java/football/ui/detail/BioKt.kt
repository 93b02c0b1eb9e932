/*
 * Shows a player's description as HTML inside a padded box with the theme background, or an
 * empty-state message when there is no description.
 */
package football.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.components2.BoxWithPadding
import app.components2.WebViewText
import app.ui.error.EmptyView
import com.weldaria.maker.common.R
import app.player.DetailPlayer
import theme.LocalTypography
import theme.getColors
import theme.getSpacings

@Composable
fun Bio(detailPlayer: DetailPlayer) {
    // Only an exactly empty string takes the fallback branch; a description made only of
    // whitespace still goes to WebViewText.
    if(detailPlayer.description.isNotEmpty()) {
        // Because background comes before padding in the modifier chain, the colour also fills the
        // horizontal padding.
        BoxWithPadding(
            modifier = Modifier
                .background(getColors().background)
                .padding(horizontal = getSpacings().d)
        ) {
            WebViewText(
                html = detailPlayer.description,
                style = LocalTypography.current.body10,
            )
        }
    } else {
        EmptyView(text = stringResource(id = R.string.no_content))
    }
}
