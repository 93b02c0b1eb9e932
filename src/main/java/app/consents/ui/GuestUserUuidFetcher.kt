/*
 * Returns the locally stored guest user's uuid, or null when there is no local guest.
 */
package app.consents.ui

import com.weldaria.maker.core.ui.profile.ui.consents.ConsentsViewModel

class GuestUserUuidFetcher(private val viewModel: ConsentsViewModel) {
    suspend fun getGuestUserUuid(): String? {
        return viewModel.getLocalGuestUseCase()?.uuid
    }
}
