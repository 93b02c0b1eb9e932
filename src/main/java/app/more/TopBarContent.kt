/*
 * Builds the More screen's top bar: it blocks on FanNameCoroutine to get the fan's name, reduces
 * that name to its first character, and renders TopBarTitle with the initial inside the colors
 * provided for ProfileScreen.MORESCREEN.
 */
package app.more

import androidx.compose.runtime.Composable
import profile.colors.ProfileScreen
import profile.colors.provideColors
import com.weldaria.maker.core.ui.more.MoreViewModel
import kotlinx.coroutines.runBlocking
import theme.LocalColorsOverrides

class TopBarContent(
    private val viewModel: MoreViewModel
) {
    @Composable
    operator fun invoke() {
        // A null name becomes empty, so the initial below is also empty.
        val name = runBlocking { FanNameCoroutine(viewModel)() } ?: ""
        // First letter of the fan's name, or empty when there is none
        val text = if (name.isNotEmpty()) name[0].toString() else ""
        val theme = LocalColorsOverrides.current
        provideColors(theme, ProfileScreen.MORESCREEN) {
            TopBarTitle(text, viewModel)()
        }
    }
}
