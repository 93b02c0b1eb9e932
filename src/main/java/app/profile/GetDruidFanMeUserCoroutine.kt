/*
 * Fetches the fan profile by invoking a DruidFanMeSuspend built from the repository, the user id,
 * the device id and the PROSPECTS type name. The response is then mapped to a FanUser. Errors from
 * the request or the mapping are logged, turned into an ErrorResult, and also reported as a
 * readable message.
 */
package app.profile

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.repositories.DruidFanMeSuspend
import app.result.Result
import app.result.exhaustive
import app.user2.FanUser
import app.user2.toFanUser
import config.UserType

class GetDruidFanMeUserCoroutine(
    private val useCase: GetDruidFanMeUserUseCase,
    private val userId: String,
    private val deviceId: String
) {

    suspend operator fun invoke(): Result<ErrorResult, FanUser> {
        val result: Result<ErrorResult, FanUser> = try {
            // The same deviceId is sent with the request and reused as the mapped user's
            // sessionId, and the type is PROSPECTS in both places.
            Result.Success(
                DruidFanMeSuspend(useCase.profileRepository, userId, deviceId, UserType.PROSPECTS.name)()
                    .toFanUser(type = UserType.PROSPECTS, sessionId = deviceId)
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
