/*
 * Returns the guest edit store's isAppRegistered answer for its use case, reading null as false.
 */
package profile.usecase

// Coroutine body run by GetIsLimitAddTrackEnabledUseCase.
class GetIsLimitAddTrackEnabledContinuation(
    private val useCase: GetIsLimitAddTrackEnabledUseCase
) {

    suspend operator fun invoke(): Boolean = useCase.repository.guestEditStore.isAppRegistered() ?: false

}
