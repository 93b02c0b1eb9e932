/*
 * Renders the favourites screen as a scaffold with a back bar and two menu rows, Team and Player,
 * each of which navigates to its own favourites route through the passed NavController.
 */
package app.favourite

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.mapper.MappingUtils
import app.ui.topbar.BackTopBar
import com.lfp.rac.R
import com.weldaria.maker.core.ui.more.MenuItem
import app.menu.MoreItem
import theme.LocalColors

@Composable
internal fun FavouriteScreen(navController: NavController, onBack: () -> Unit) {
    // The colors come from the LocalColors composition local, so the background follows whatever
    // theme provider wraps this screen.
    val colors = LocalColors.current
    // The scaffold's inner padding is applied to the column so the rows start below the top bar.
    Scaffold(
        topBar = { BackTopBar(stringResource(R.string.favourites), false, onBack = onBack) },
        backgroundColor = colors.background
    ) { paddingValues ->

        Column(Modifier.padding(paddingValues)) {
            // Both rows use MappingUtils.defaultPage() as their page, and clicking this one
            // navigates to the "favouriteTeam" route.
            MenuItem(
                item = MoreItem(
                    title = stringResource(R.string.team),
                    page = MappingUtils.defaultPage()
                ),
                onClick = NavigateToTeamAction(navController)
            )

            // This row has the same shape as the team row, but clicking it goes to the
            // "favouritePlayer" route.
            MenuItem(
                item = MoreItem(
                    title = stringResource(R.string.player),
                    page = MappingUtils.defaultPage()
                ),
                onClick = NavigateToPlayerAction(navController)
            )
        }
    }
}
