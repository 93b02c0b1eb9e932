/*
 * Each call runs a fresh GetGuestUserInvokeContinuation, which reads the internal repository.
 */
package profile.usecase

import app.repositories.GuestUserRepository

class GetGuestUserUseCase(
    internal val repository: GuestUserRepository
) {
    suspend operator fun invoke() = GetGuestUserInvokeContinuation(this)()
}
