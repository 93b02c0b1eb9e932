/*
 * Provides two shared composable lambdas for a search bar: a search label in the primary text
 * color and body1 style, and a search icon tinted with the primary color.
 */
package belvotix

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R
import theme.LocalColors
import theme.typography

internal object SearchBarSingletons {
    val `lambda-1`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.search),
            color = LocalColors.current.text.primary,
            style = typography.body1
        )
    }
    /**
     * The content description is a literal string rather than a string resource.
     */
    val `lambda-2`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_search),
            contentDescription = "search_button",
            tint = LocalColors.current.colors.primary
        )
    }
}
