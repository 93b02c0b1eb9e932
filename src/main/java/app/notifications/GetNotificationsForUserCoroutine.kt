package app.notifications

import buttons.logMessage
import logging.ErrorLogger
import repositories.errorMessage
import repositories.toErrorResult
import result.Result
import result.exhaustive

suspend fun getNotificationsForUserCoroutine(
    useCase: GetNotificationsForUserUseCase,
    userId: String,
    seasonId: String,
): Result<Map<String, Boolean>> {
    // Any throwable from the repository call is logged and wrapped as Result.Error, so callers get
    // a Result instead of an exception.
    val outcome: Result<Map<String, Boolean>> = try {
        Result.Success(useCase.api.getNotificationsForUser(userId, seasonId))
    } catch (e: Throwable) {
        ErrorLogger.log(e)
        Result.Error(e.toErrorResult())
    }
    when (outcome) {
        is Result.Error -> logMessage(outcome.error.errorMessage).exhaustive
        is Result.Success -> Unit
    }
    return outcome
}
