package profile.usecase

import app.repositories.GuestUserRepository

/**
 * The repository is internal so GetIsLimitAddTrackEnabledChangeContinuation can reach it.
 */
class GetIsLimitAddTrackEnabledChangeUseCase(
    internal val repository: GuestUserRepository
) {
}
