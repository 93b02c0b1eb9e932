package profile.usecase

import app.repositories.GuestUserRepository

/**
 * The repository is internal so GetIsLimitAddTrackEnabledChangeContinuation can reach it.
 */
class GetIsLimitAddTrackEnabledChangeUseCase(
    internal val repository: GuestUserRepository
) {
    /**
     * True when the opt-out flag differs from the stored one (or no advertising id is stored yet);
     * the new flag is then stored.
     */
    suspend operator fun invoke(): Boolean = GetIsLimitAddTrackEnabledChangeContinuation(this)()
}
