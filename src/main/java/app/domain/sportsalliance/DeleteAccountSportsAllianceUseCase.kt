/*
 * Deletes a user account through the repository and returns the outcome as a Result instead of
 * throwing. The deletion job runs on Dispatchers.IO under NonCancellable, so once started it keeps
 * running even if the calling coroutine is cancelled. Any exception is logged, converted with
 * toErrorResult and returned as Result.Failure, and its message is also passed to logMessage.
 */
package app.domain.sportsalliance

import app.buttons.logMessage
import app.repositories.DeleteAccountJob
import app.repositories.ErrorResult
import app.repositories.SportsAllianceRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger
import app.result.Result
import app.result.ResultCompletion

class DeleteAccountSportsAllianceUseCase(
    private val repository: SportsAllianceRepository
) {

    suspend operator fun invoke(
        userId: String,
        accessToken: String,
    ): Result<ErrorResult, Unit> {
        return runCatching {
            withContext(
                Dispatchers.IO +
                        NonCancellable,
            ) {
                    // The user id is passed as the job's nickname argument, and success maps to
                    // Unit whatever execute returns.
                    DeleteAccountJob(
                        repository = repository,
                        authToken = accessToken,
                        nickname = userId
                    ).execute()
            }
        }.fold(
            onSuccess = {
                Result.Success(Unit)
            },
            onFailure = {
                ErrorLogger.log(it)
                Result.Failure(it.toErrorResult())
            }
        ).also { result ->
            if (result is Result.Failure) {
                logMessage(result.error.errorMessage())
                ResultCompletion(Unit)
            }
        }

    }
}
