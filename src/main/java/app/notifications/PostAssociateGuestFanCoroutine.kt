package app.notifications

import buttons.logMessage
import logging.ErrorLogger
import repositories.errorMessage
import repositories.toErrorResult
import result.Result
import result.exhaustive

suspend fun postAssociateGuestFanCoroutine(
    useCase: PostAssociateGuestFanUseCase,
    fanId: String,
    guestId: String
): Result<Unit> {
    // Success carries no data; any throwable from the call is logged and returned as Result.Error
    // instead of propagating.
    val outcome: Result<Unit> = try {
        useCase.api.postAssociateGuestFan(fanId, guestId)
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
