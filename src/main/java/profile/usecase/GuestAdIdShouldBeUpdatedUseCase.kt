package profile.usecase

import app.repositories.GuestUserRepository
import kotlinx.coroutines.v0_2
import kotlinx.coroutines.withContext

class GuestAdIdShouldBeUpdatedUseCase(
    private val guestUserRepository: GuestUserRepository
) {
    /**
     * Returns the repository's answer as is, run under the v0_2.c context.
     */
    suspend operator fun invoke() = withContext(v0_2.c) { guestUserRepository.shouldUpdateGuestAdId() }
}
