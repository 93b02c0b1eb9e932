/*
 * Keeps the search and clear icons as composable lambdas stored once in an object, so every caller
 * passes the same instance into a slot.
 */
package app.search.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.lfp.rac.R
import theme.LocalColors

object ComposableSingletons {

    val searchIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_search),
            contentDescription = "search",
            tint = LocalColors.current.colors.icon()
        )
    }

    /**
     * The tint is read from LocalColors at each composition, so it follows theme changes.
     */
    val clearIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_x),
            contentDescription = "clear",
            tint = LocalColors.current.colors.icon()
        )
    }

}
