/*
 * Holds two reusable composable row-scope lambdas that draw single-line button labels in the
 * theme's button style, one with the reset text and one with the ok text.
 */
package belvotix

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R
import theme.colors
import theme.typography

internal object BottomSheetFiltersSingletons {
    val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.reset),
            color = colors.alpha.text(),
            maxLines = 1,
            style = typography.button
        )
    }
    /**
     * Uses the disabled text color, unlike the reset label above.
     */
    val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.ok),
            color = colors.alpha.textDisabled(),
            maxLines = 1,
            style = typography.button
        )
    }
}
