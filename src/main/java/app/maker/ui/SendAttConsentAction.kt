/*
 * Matches the guest user to the ad-tracking setting: limited tracking turns the switch off and
 * removes the user, otherwise the switch turns on and the user is added.
 */
package app.maker.ui

import com.weldaria.maker.core.ui.MakerAppScaffoldViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MakerAppScaffoldViewModel.sendAttConsentAction() {
    val localGuestUser = this.getLocalGuestUser()
    // A null or empty guest user means there is nothing to send, so neither branch runs.
    if (localGuestUser.isNullOrEmpty()) {
        return
    } else if (withContext(Dispatchers.IO) { getIsLimitAddTrackEnabled() }) {
        this.screenState.value = UiStateAddIdSwitch(enabled = false)
        // Added entities first, deleted ones second.
        putGuestUserUseCase(
            arrayListOf(),
            arrayListOf(localGuestUser)
        )
    } else {
        this.screenState.value = UiStateAddIdSwitch(enabled = true)
        putGuestUserUseCase(
            arrayListOf(localGuestUser),
            arrayListOf()
        )
    }
}
