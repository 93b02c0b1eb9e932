package app.notifications

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.exhaustive

suspend fun putNotificationsEnabledCoroutine(
    useCase: PutNotificationsEnabledUseCase,
    userId: String,
    clubId: String,
    enabled: Boolean,
): Result<ErrorResult, Unit> {
    // The enabled flag is sent as given; any throwable is logged and returned as Result.Failure
    // rather than rethrown.
    val outcome: Result<ErrorResult, Unit> = try {
        useCase.api.putNotificationsEnabled(userId, clubId, enabled)
        Result.Success(Unit)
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
