/*
 * Chooses the dropdown arrow from the shared expanded flag: the up arrow while the menu is open
 * and the down arrow while it is closed.
 */
package app.profile.editprofile

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import theme.LocalColors

@Composable
fun DropdownArrowIcon(expanded: MutableState<Boolean>) = Icon(
    imageVector = expanded.value.let { value ->
        when (value) {
            true -> Icons.Filled.KeyboardArrowUp
            false -> Icons.Filled.KeyboardArrowDown
        }
    },
    contentDescription = null,
    tint = LocalColors.current.icon.tint
)
