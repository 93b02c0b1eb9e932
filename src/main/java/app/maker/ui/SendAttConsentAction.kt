package app.maker.ui

import com.weldaria.maker.core.ui.MakerAppScaffoldViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MakerAppScaffoldViewModel.sendAttConsentAction() {
    val localGuestUser = this.getSavedExternalEntities()
    // With no saved guest user, nothing is sent.
    if (localGuestUser.isNullOrEmpty()) {
        return
    } else if (withContext(Dispatchers.IO) { getIsLimitedAdTrackingEnabled() }) {
        putGuestUserUseCase(
            addedEntities = arrayListOf(),
            deletedEntities = arrayListOf(localGuestUser)
        )
    } else {
        this.screenState.value = UiStateAddIdSwitch(enabled = false)
        putGuestUserUseCase(
            addedEntities = arrayListOf(localGuestUser),
            deletedEntities = arrayListOf()

        )
    }
}
