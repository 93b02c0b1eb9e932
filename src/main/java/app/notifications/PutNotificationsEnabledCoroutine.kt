package app.notifications

import buttons.logMessage
import logging.ErrorLogger
import repositories.errorMessage
import repositories.toErrorResult
import result.Result
import result.exhaustive

suspend fun putNotificationsEnabledCoroutine(
    useCase: PutNotificationsEnabledUseCase,
    userId: String,
    clubId: String,
    enabled: Boolean,
): Result<Unit> {
    // The enabled flag is sent as given; any throwable is logged and returned as Result.Error
    // rather than rethrown.
    val outcome: Result<Unit> = try {
        useCase.api.putNotificationsEnabled(userId, clubId, enabled)
        Result.Success(Unit)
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
