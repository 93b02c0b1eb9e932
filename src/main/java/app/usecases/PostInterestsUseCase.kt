/*
 * Sends the user's chosen interests to the profile repository after converting them with
 * toInterestsDto. Unlike the favourites use case, the isDruid flag is passed on to the repository
 * rather than used here to choose between calls.
 */
package app.usecases

import app.buttons.logMessage
import app.interests.mapping.toInterestsDto
import app.logging.ErrorLogger
import app.onboarding3.Interest
import app.repositories.ErrorResult
import app.repositories.ProfileRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.ResultCompletion

class PostInterestsUseCase(
    private val profileRepository: ProfileRepository
) {

    /**
     * A Success carries whatever saveInterests returns, typed only as Any. Failures are logged and
     * wrapped in the same way as in the other use cases.
     */
    suspend fun saveInterests(
        token: String,
        interests: List<Interest>,
        isDruid: Boolean
    ): Result<ErrorResult, Any> = try {
        Result.Success(
            profileRepository.saveInterests(
                token,
                interests.toInterestsDto(),
                isDruid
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
