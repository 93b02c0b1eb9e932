package app.notifications

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.exhaustive

suspend fun getNotificationsForUserCoroutine(
    useCase: GetNotificationsForUserUseCase,
    userId: String,
    seasonId: String,
): Result<ErrorResult, Map<String, Boolean>> {
    // Any throwable from the repository call is logged and wrapped as Result.Failure, so callers get
    // a Result instead of an exception.
    val outcome: Result<ErrorResult, Map<String, Boolean>> = try {
        Result.Success(useCase.api.getNotificationsForUser(userId, seasonId))
    } catch (e: Throwable) {
        ErrorLogger.log(e)
        Result.Failure(e.toErrorResult())
    }
    when (outcome) {
        is Result.Failure -> logMessage(outcome.error.errorMessage()).exhaustive
        is Result.Success -> Unit
    }
    return outcome
}
