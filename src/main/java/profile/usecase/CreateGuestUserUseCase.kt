package profile.usecase

import buttons.logMessage
import app.repositories.ErrorResult
import app.repositories.GuestUserRepository
import repositories.errorMessage
import repositories.toErrorResult
import app.user.GuestUser
import either.Result
import either.ResultCompletion
import logging.ErrorLogger

class CreateGuestUserUseCase(private val guestUserRepository: GuestUserRepository) {

    suspend operator fun invoke(): Result<ErrorResult, GuestUser> {
        // Failures are logged and returned as a Failure rather than thrown.
        val result = try {
            val guestCreatedDto = guestUserRepository.createGuestUser()
            // A missing uuid becomes an empty string, so a Success can hold a guest user with an
            // empty id.
            Result.Success(GuestUser(guestCreatedDto.uuid.orEmpty()))
        } catch (e: Throwable) {
            ErrorLogger.logger.log(e)
            Result.Failure(toErrorResult(e))
        }
        when (result) {
            is Result.Failure -> {
                logMessage(errorMessage(result.error))
                ResultCompletion.complete(Unit)
            }
            is Result.Success -> {}
        }
        return result
    }

}
