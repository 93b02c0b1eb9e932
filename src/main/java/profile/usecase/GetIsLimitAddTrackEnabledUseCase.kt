package profile.usecase

import app.repositories.GuestUserRepository

/**
 * The repository is internal so GetIsLimitAddTrackEnabledContinuation can reach it.
 */
class GetIsLimitAddTrackEnabledUseCase(
    internal val repository: GuestUserRepository
) {
}
