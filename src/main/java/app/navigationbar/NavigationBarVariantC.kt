/*
 * Draws a bottom navigation bar, takes its middle item out and hands that item to the caller,
 * leaving a weighted empty gap in its slot. Selection follows the nav controller's current route,
 * compared with each item's route. Icons come from IconResources by iconKey, and colours come from
 * NavBarColor with orDefault fallbacks. On first composition the bar reports the central item and
 * also opens it.
 */
package app.navigationbar

import androidx.compose.foundation.layout.Spacer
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
import app.theme.navbar.NavBarColor
import app.theme.navbar.orDefault
import theme.LocalTypography

/**
 * The middle entry of items is the home item: it is handed to homeCentralItem (the scaffold docks
 * it as the central button) and its slot in the bar stays empty. items must not be empty.
 */
@Composable
fun NavigationBarVariantC(
    navController: NavHostController,
    items: List<NavBarScreenItem>,
    homeCentralItem: (NavBarScreenItem) -> Unit,
    onClick: (NavBarScreenItem) -> Unit,
) {
    // An item is drawn selected when this route equals its route.
    val selectedRoute = currentRoute(navController)
    // Integer division picks the middle: 5 items give index 2, 4 items also give index 2 (the
    // third), and 1 item gives index 0. An empty list throws here.
    val centralItem = items[items.size / 2]

    // Once per entry into composition: hand over the central item and open it.
    LaunchedEffect(Unit) {
        // homeCentralItem runs before onClick, so the caller holds the central item before
        // navigating to it.
        homeCentralItem(centralItem)
        // The effect is keyed on Unit, so a later change to items neither hands over nor opens a
        // new central item.
        onClick(centralItem)
    }

    BottomNavigation(backgroundColor = NavBarColor.colors.backgroundColor.orDefault()) {
        items.forEach { item ->
            if (item === centralItem) {
                // The comparison is by reference, so only the exact central instance becomes the
                // gap and an equal item elsewhere is still drawn. weight(1f) makes the gap take
                // its share of the row's width.
                Spacer(Modifier.weight(1f))
            } else {
                // This one flag picks both the icon tint and the label colour.
                val selected = selectedRoute == item.route
                BottomNavigationItem(
                    selected = selected,
                    onClick = { onClick(item) },
                    icon = {
                        Icon(
                            painter = painterResource(id = IconResources.drawableId(item.iconKey)),
                            contentDescription = item.navBarItem.title,
                            tint = (if (selected) NavBarColor.colors.navIconColorActive else NavBarColor.colors.navIconColor).orDefault(),
                        )
                    },
                    label = {
                        Text(
                            text = item.navBarItem.title,
                            color = (if (selected) NavBarColor.colors.navTextColorActive else NavBarColor.colors.navTextColor).orDefault(),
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
}
