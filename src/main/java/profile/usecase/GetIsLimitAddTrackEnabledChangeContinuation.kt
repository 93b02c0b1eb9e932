/*
 * Returns the guest edit store's hasGuestUser answer for its use case, reading null as false.
 */
package profile.usecase

// Coroutine body run by GetIsLimitAddTrackEnabledChangeUseCase.
class GetIsLimitAddTrackEnabledChangeContinuation(
    private val useCase: GetIsLimitAddTrackEnabledChangeUseCase
) {

    suspend operator fun invoke(): Boolean = useCase.repository.guestEditStore.hasGuestUser() ?: false

}
