/*
 * Clears stored credentials through the profile repository and catches any throwable, logging it
 * and returning a Failure. Unlike its neighbours, it does not switch to Dispatchers.IO, so it runs
 * on the caller's context.
 */
package app.profile

import app.repositories.clearCredentials
import app.repositories.ProfileRepository
import app.result.Result
import app.repositories.ErrorResult
import app.repositories.toErrorResult
import app.logging.ErrorLogger

class LogoutUseCase(
    private val profileRepository: ProfileRepository
) {
    suspend operator fun invoke(): Result<ErrorResult, Unit> = try {
        profileRepository.clearCredentials()
        Result.Success(Unit)
    } catch (error: Throwable) {
        ErrorLogger.log(error)
        Result.Failure(error.toErrorResult())
    }
}
