/*
 * Draws the top bar's profile image by blocking to load the locally stored fan, then passing the
 * title text, a 14sp size and the fan's avatar to ProfileImageDrawer; the avatar is empty when
 * there is no fan or no avatar.
 */
package app.more

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.weldaria.maker.core.ui.more.MoreViewModel
import app.components2.ProfileImageDrawer
import kotlinx.coroutines.runBlocking

class TopBarTitle(
    private val title: String,
    private val viewModel: MoreViewModel
) {
    @Composable
    operator fun invoke() {
        val mutableStateOfScreenTitle = 14.sp
        val fan = runBlocking {
            val fan = viewModel.getLocalFanUseCase.get()
            fan
        }
        ProfileImageDrawer(title, mutableStateOfScreenTitle, fan?.avatar ?: "")
    }
}
