/*
 * Holds one navigation entry. note is a constructor parameter only and is not stored.
 */
package app.nav.model

import app.model.Image

class NavItem(
    note: String,
    val title: String,
    val route: String,
    val icon: Image,
    val width: Float,
    val height: Float
)
