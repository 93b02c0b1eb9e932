/*
 * Checks on the IO dispatcher whether the guest ad id needs updating, and only then saves the
 * guest with two empty lists.
 */
package app.maker.ui

import com.weldaria.maker.core.ui.MakerAppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateGuestAdId(model: MakerAppViewModel) {
    val shouldBeUpdated =
        withContext (Dispatchers.IO) { model.guestAdIdShouldBeUpdatedUseCase() }
    if (shouldBeUpdated)
        // Only the check is wrapped in withContext, so this save runs on the caller's dispatcher.
        model.putGuestUserUseCase(arrayListOf(), arrayListOf())
}
