/*
 * Calls the repository's deleteFanMe for the given user and maps the response to a FanUser.
 * Callers receive a Result. On failure, the throwable is logged through ErrorLogger and its
 * readable message is reported through logMessage. A success passes through without extra logging.
 */
package app.profile

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.repositories.deleteFanMe
import app.result.Result
import app.result.exhaustive
import app.user2.FanUser
import app.user2.toFanUser
import config.UserType

class DeleteFanMeUserCoroutine(
    private val useCase: DeleteFanMeUserUseCase,
    private val userId: String
) {

    suspend operator fun invoke(): Result<ErrorResult, FanUser> {
        // Repository and mapping failures are both caught, logged and returned as Result.Failure.
        val result: Result<ErrorResult, FanUser> = try {
            // The returned user is tagged as FAN, with an empty session id.
            Result.Success(
                useCase.profileRepository.deleteFanMe(userId)
                    .toFanUser(type = UserType.FAN, sessionId = "")
            )
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            Result.Failure(e.toErrorResult())
        }
        // Only a failure triggers the extra message; a success is returned unchanged.
        when (result) {
            is Result.Failure -> logMessage(result.error.errorMessage()).exhaustive
            is Result.Success -> Unit
        }
        return result
    }
}
