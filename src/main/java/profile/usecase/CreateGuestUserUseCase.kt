/*
 * Creates a guest user through the repository and returns it as a Result; anything thrown,
 * including during mapping, becomes a Failure that is logged, reported via logMessage and followed
 * by ResultCompletion.complete.
 */
package profile.usecase

import app.buttons.logMessage
import app.repositories.ErrorResult
import app.repositories.GuestUserRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.user.GuestUser
import app.result.Result
import app.result.ResultCompletion
import app.logging.ErrorLogger

class CreateGuestUserUseCase(private val guestUserRepository: GuestUserRepository) {

    suspend operator fun invoke(): Result<ErrorResult, GuestUser> {
        val result = try {
            val guestCreatedDto = guestUserRepository.createGuestUser()
            // A missing uuid does not fail the call: orEmpty still yields a Success holding a
            // guest user.
            Result.Success(GuestUser(guestCreatedDto.uuid.orEmpty()))
        } catch (e: Throwable) {
            ErrorLogger.logger.log(e)
            Result.Failure(e.toErrorResult())
        }
        when (result) {
            is Result.Failure -> {
                logMessage(result.error.errorMessage())
                ResultCompletion.complete(Unit)
            }
            is Result.Success -> {}
        }
        return result
    }

}
