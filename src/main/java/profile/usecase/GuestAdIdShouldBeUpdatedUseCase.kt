package profile.usecase

import app.repositories.GuestUserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GuestAdIdShouldBeUpdatedUseCase(
    private val guestUserRepository: GuestUserRepository
) {
    /**
     * Returns the repository's answer as is, run under the Dispatchers.IO context.
     */
    suspend operator fun invoke() = withContext(Dispatchers.IO) { guestUserRepository.guestAdIdShouldBeUpdated() }
}
