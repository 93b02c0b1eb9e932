/*
 * Builds a Welcome from a single welcome fetch, passing the text fields straight through and
 * mapping the interests with DtoMappers and the given Context. Errors from the fetch or the
 * mapping are caught, logged and returned as a Failure, so callers always receive a Result.
 */
package app.usecases

import android.content.Context
import app.buttons.logMessage
import app.logging.ErrorLogger
import app.mappers.DtoMappers
import app.onboarding3.Welcome
import app.repositories.ErrorResult
import app.repositories.ProfileRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.ResultCompletion

class GetWelcomeUseCase(
    private val welcomeRepository: ProfileRepository
) {
    suspend fun getWelcome(context: Context): Result<ErrorResult, Welcome> = try {
        // The same DTO feeds both the plain fields and the interest mapping, so the repository is
        // called only once for each use.
        val welcomeDto = welcomeRepository.getWelcome()
        Result.Success(
            Welcome(
                id = welcomeDto.id,
                title = welcomeDto.title,
                subtitle = welcomeDto.subtitle,
                description = welcomeDto.description,
                benefits = welcomeDto.benefits,
                interestList = DtoMappers.toInterests(welcomeDto, context)
            )
        )
    } catch (error: Throwable) {
        ErrorLogger.logError(error)
        Result.Failure(error.toErrorResult())
    }.also { result ->
        when (result) {
            is Result.Failure -> {
                logMessage(result.error.errorMessage())
                ResultCompletion(Unit)
            }
            is Result.Success -> Unit
        }
    }
}
