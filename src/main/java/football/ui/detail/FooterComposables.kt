/*
 * Holds one reusable composable lambda that draws a tinted t-shirt icon beside a single-line
 * label. The lambda takes RowScope as its receiver, so it can only be invoked where a RowScope is
 * available. Inside it, it nests its own Row to center the two items vertically and space them
 * apart.
 */
package football.ui.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import theme.defaultContentColor as textColor
import com.weldaria.maker.common.R
import com.weldaria.maker.football.R as FootballR
import theme.getColors
import theme.getSpacings
import theme.getTypography

object FooterComposables {
    /**
     * Kept as a property of a singleton, so the lambda instance is shared. Colours, spacings and
     * typography are still read on each composition.
     */
    val footerButtonLambda: @Composable RowScope.() -> Unit = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(getSpacings().small)) {
                // The same string resource serves as both the icon's accessibility description and
                // the visible label.
                Image(
                    painter = painterResource(id = FootballR.drawable.ic_tshirt_ico),
                    contentDescription = stringResource(R.string.get_tshirt),
                    colorFilter = ColorFilter.tint(getColors().icon.tint)
                )
                Text(
                    text = stringResource(R.string.get_tshirt),
                    color = textColor(),
                    style = getTypography().button,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
}
