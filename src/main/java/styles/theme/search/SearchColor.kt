/*
 * Reads the nearest provided search colors. This works only from composable code.
 */
package styles.theme.search

import androidx.compose.runtime.Composable

object SearchColor {
    val searchColors: ModuleStyleSearch
        @Composable get() = LocalSearchColors.current
}
