/*
 * Holds a prebuilt composable label for a retry button, typed with a RowScope receiver so it fits
 * a Material button's content slot.
 */
package app.ui.error

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import theme.getColors
import theme.getTypography

/**
 * Pads the try_again text 12dp horizontally and 8dp vertically, using the theme's button content
 * colour and button typography.
 */
val GenericErrorButtonLambda: @Composable()(RowScope.() -> Unit) = {
                Text(
                    text = stringResource(R.string.try_again),
                    modifier = Modifier.padding(12.dp,8.dp),
                    color = getColors().button().content(),
                    style = getTypography().button
                )
            }
