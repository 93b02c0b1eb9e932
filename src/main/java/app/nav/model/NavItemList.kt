/*
 * Wraps an ordered list of NavItem entries so they can be passed as one value.
 */
package app.nav.model

class NavItemList(
    val items: List<NavItem>
)
