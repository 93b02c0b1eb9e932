package app.di2

import com.weldaria.maker.core.ui.profile.ConsentsAllViewModel

/**
 * Returns null when getLocalGuestUseCase finds no guest user.
 */
suspend fun ConsentsAllViewModel.getGuestUserUuidCoroutine(): String? =
    getLocalGuestUseCase()?.uuid
