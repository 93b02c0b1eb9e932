/*
 * Returns the uuid of the guest from getLocalGuestUseCase, or null when no guest is found.
 */
package app.di2

import com.weldaria.maker.core.ui.profile.LegalConditionsViewModel

suspend fun LegalConditionsViewModel.getGuestUserUuid(): String? {
    val guestUser = getLocalGuestUseCase()
    return guestUser?.uuid
}
