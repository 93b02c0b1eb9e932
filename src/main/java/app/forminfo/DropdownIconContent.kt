/*
 * Composable icon that points up while the shared expanded state is true and down otherwise,
 * tinted with the theme's icon color.
 */
package app.forminfo

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import theme.LocalColors

class DropdownIconContent(private val expandedState: MutableState<Boolean>): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading expandedState.value during composition makes the icon redraw whenever that state
        // flips.
        Icon(if (expandedState.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
            null, tint = LocalColors.current.icon.tint)
    }
}
