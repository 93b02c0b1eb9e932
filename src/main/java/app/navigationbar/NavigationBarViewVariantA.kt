/*
 * Draws a Material bottom navigation bar with one entry per screen item and highlights the entry
 * whose route equals the navigation controller's current route. The bar never navigates or stores
 * a selection itself. Taps, and one call on first composition, only reach the caller through
 * onClick. The highlight changes only when currentRoute returns a different route on a later
 * recomposition. All colors come from NavBarColor.colors, each picked as the active or the normal
 * variant by the same route comparison.
 */
package app.navigationbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.navigation5.currentRoute
import app.navigation7.NavBarScreenItem
import app.theme.navbar.NavBarColor
import app.theme.navbar.orDefault
import theme.LocalTypography

@Composable
fun NavigationBarVariantA(
    navController: NavHostController,
    items: List<NavBarScreenItem>,
    onClick: (item: NavBarScreenItem) -> Unit,
) {
    // Read once per composition and shared by every entry. An entry gets the pill, bold label and
    // active colors only when its route equals this value, so if no route matches, no entry is
    // highlighted.
    var selectedRoute = currentRoute(navController)
    // Report the first item as selected once when the bar is first composed
    LaunchedEffect(Unit) {
        // Throws if items is empty. Keyed on Unit, so it does not run again when items change or
        // the bar recomposes.
        onClick(items.first())
    }
    // The not-null assertion throws if the theme has no background color set.
    BottomNavigation(
        backgroundColor = NavBarColor.colors.backgroundColor!!
    ) {
        // Entries appear in list order.
        items.forEach { item ->
            BottomNavigationItem(
                selected = selectedRoute == item.route,
                onClick = {
                    onClick.invoke(item)
                },
                icon = {
                    Column(
                        modifier = Modifier
                            .size(52.dp, 28.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // When selected, the row is fixed at 52 by 28 dp with a 24 dp corner
                        // radius. That radius is more than half the height, so the pill's ends are
                        // fully round. When not selected, the row wraps the 18 dp icon on a
                        // transparent background, and the outer column centers it.
                        Row(
                            modifier = if (selectedRoute == item.route) Modifier
                                .size(
                                    52.dp, 28.dp
                                )
                                .background(
                                    color = NavBarColor.colors.navBackgroundColorActive!!,
                                    shape = RoundedCornerShape(24.dp)
                                ) else Modifier.background(Color.Transparent),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The icon is looked up by the item's key, and the title doubles as
                            // its content description.
                            val painter = painterResource(id = IconResources.drawableId(item.iconKey))
                            Icon(painter = painter,
                                contentDescription = item.navBarItem.title,
                                modifier = Modifier.size(18.dp),
                                tint = (if (selectedRoute == item.route) NavBarColor.colors.navIconColorActive else NavBarColor.colors.navIconColor).orDefault()
                            )
                        }
                    }
                },
                label = {
                    Text(
                        text = item.navBarItem.title,
                        color = (if (selectedRoute == item.route) NavBarColor.colors.navTextColorActive else NavBarColor.colors.navTextColor).orDefault(),
                        fontWeight = if (selectedRoute == item.route) FontWeight.Bold else FontWeight.Normal,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalTypography.current.text10m
                    )
                },
                alwaysShowLabel = true
            )
        }
    }
}
