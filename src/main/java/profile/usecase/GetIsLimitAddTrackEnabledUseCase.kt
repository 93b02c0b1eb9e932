/*
 * Each call delegates to a new GetIsLimitAddTrackEnabledContinuation, which reads the internal
 * repository's guest edit store.
 */
package profile.usecase

import app.repositories.GuestUserRepository

class GetIsLimitAddTrackEnabledUseCase(
    internal val repository: GuestUserRepository
) {
    /**
     * The device's current limit-ad-tracking (opt-out) flag.
     */
    suspend operator fun invoke(): Boolean = GetIsLimitAddTrackEnabledContinuation(this)()
}
