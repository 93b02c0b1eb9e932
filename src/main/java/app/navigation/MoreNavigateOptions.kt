/*
 * Pops back through any existing more entry, inclusive, so the new entry replaces it.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object MoreNavigateOptions: (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) = builder.run {
        popUpTo("more", MoreInclusivePopUpBuilder)
    }
}
