/*
 * Fetches the welcome data from the profile repository and maps only its interests into a list of
 * Interest values with DtoMappers, using the given Context. A throwable from either the fetch or
 * the mapping becomes a Failure instead of escaping to the caller.
 */
package app.usecases

import android.content.Context
import app.buttons.logMessage
import app.logging.ErrorLogger
import app.mappers.DtoMappers
import app.onboarding3.Interest
import app.repositories.ErrorResult
import app.repositories.ProfileRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.ResultCompletion

class GetStaticInterestsUseCase(
    private val welcomeRepository: ProfileRepository
) {
    suspend fun getInterests(context: Context): Result<ErrorResult, List<Interest>>  = try {
        Result.Success(
            DtoMappers.toInterests(
                welcomeRepository.getWelcome(),
                context = context
            )
        )
    } catch (error: Throwable) {
        ErrorLogger.logError(error)
        Result.Failure(error.toErrorResult())
    }.also { result ->
        when (result) {
            is Result.Failure -> {
                // Failures are logged twice: the raw throwable in the catch block, then the mapped
                // error message here. The returned result is not changed.
                logMessage(result.error.errorMessage())
                ResultCompletion(Unit)
            }
            is Result.Success -> Unit
        }
    }
}
