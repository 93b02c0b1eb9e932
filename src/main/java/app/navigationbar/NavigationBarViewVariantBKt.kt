/*
 * Draws a Material bottom navigation bar with one tab per item, marking as selected the tab whose
 * route equals the nav controller's current route. Taps and the initial selection are not acted on
 * here; both are passed to onClick, so the caller decides what happens. Colors come from
 * LocalNavBarColors and the label style from LocalTypography, both read during composition.
 */
package app.navigationbar

import androidx.compose.foundation.background
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavHostController
import app.navigation5.currentRoute
import app.navigation7.NavBarScreenItem
import app.theme.navbar.LocalNavBarColors
import app.theme.navbar.orDefault
import theme.LocalTypography

@Composable
fun NavigationBarVariantB(
    navController: NavHostController,
    items: List<NavBarScreenItem>,
    onClick: (NavBarScreenItem) -> Unit,
) {
    // Compared with each item's route below; for example, a current route of "home" selects only
    // the item whose route is "home".
    val currentRoute = currentRoute(navController)

    // Select the first item once when the bar enters the composition
    LaunchedEffect(Unit) {
        // Items must not be empty, because first() throws on an empty list; the Unit key means a
        // later change to items does not run this again.
        onClick(items.first())
    }

    BottomNavigation() {

        // Tabs appear in list order, one BottomNavigationItem for each item.
        items.forEach { tabNavigationItem: NavBarScreenItem ->

            val selected = currentRoute == tabNavigationItem.route

            // Both branches give the same color, so the tab background does not depend on
            // selection; the !! below needs it to be non-null.
            val backgroundColor =
                when (selected) {
                    true -> LocalNavBarColors.current.backgroundColor
                    else -> LocalNavBarColors.current.backgroundColor
                }

            // on below line we are specifying bottom navigation item.

            BottomNavigationItem(
                selected = currentRoute == tabNavigationItem.route,

                // click listener to perform click action on navigation item.
                onClick = {
                    onClick(tabNavigationItem)
                },

                icon = {
                    val backgroundColor =
                        when (selected) {
                            // The selected tab's icon uses navIconColorActive and the others use
                            // navIconColor, passed through orDefault() before being used as the
                            // tint.
                            true -> LocalNavBarColors.current.navIconColorActive
                            else -> LocalNavBarColors.current.navIconColor
                        }
                    Icon(
                        painter = painterResource(id = IconResources.drawableId(tabNavigationItem.iconKey)),
                        contentDescription = tabNavigationItem.navBarItem.title,
                        tint = backgroundColor.orDefault(),
                    )
                },
                modifier = Modifier.background(backgroundColor!!), // Set background color
                label = {
                    val textColor =
                        when (selected) {
                            // Unlike the icon color, this is forced non-null with !!, so both text
                            // colors must be set in LocalNavBarColors.
                            true -> LocalNavBarColors.current.navTextColorActive
                            else -> LocalNavBarColors.current.navTextColor
                        }
                    Text(
                        text = tabNavigationItem.navBarItem.title,
                        color = textColor!!,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalTypography.current.text10m,
                    )
                },
                alwaysShowLabel = true,
            )
        }
    }
}
