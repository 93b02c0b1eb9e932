package app.notifications

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.exhaustive

suspend fun postAssociateGuestFanCoroutine(
    useCase: PostAssociateGuestFanUseCase,
    fanId: String,
    guestId: String
): Result<ErrorResult, Unit> {
    // Success carries no data; any throwable from the call is logged and returned as Result.Failure
    // instead of propagating.
    val outcome: Result<ErrorResult, Unit> = try {
        useCase.api.postAssociateGuestFan(guestId, fanId)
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
