/*
 * Builds a GetFanMeContinuation for the user and repository, invokes it, and maps the response to
 * a FanUser. Callers get a Result. On failure, the throwable is logged and the error's readable
 * message is reported as well.
 */
package app.profile

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.repositories.GetFanMeContinuation
import app.result.Result
import app.result.exhaustive
import app.user2.FanUser
import app.user2.toFanUser
import config.UserType

class GetFanMeUserCoroutine(
    private val useCase: GetFanMeUserUseCase,
    private val userId: String
) {

    suspend operator fun invoke(): Result<ErrorResult, FanUser> {
        // Repository and mapping failures are both caught and returned as Result.Failure.
        val result: Result<ErrorResult, FanUser> = try {
            // No device id is involved here, so the sessionId is empty and the user type is FAN.
            Result.Success(
                GetFanMeContinuation(userId, useCase.profileRepository)()
                    .toFanUser(type = UserType.FAN, sessionId = "")
            )
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            Result.Failure(e.toErrorResult())
        }
        // Only a failure emits the readable message; a success is returned unchanged.
        when (result) {
            is Result.Failure -> logMessage(result.error.errorMessage()).exhaustive
            is Result.Success -> Unit
        }
        return result
    }
}
