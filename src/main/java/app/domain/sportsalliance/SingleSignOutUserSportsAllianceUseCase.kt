/*
 * Signs a user out through the repository's singleSignOut with an auth token and a subscriber id,
 * returning Result.Success(Unit) or Result.Failure. The call runs on Dispatchers.IO under
 * NonCancellable, so it keeps running if the caller is cancelled. Exceptions are logged and mapped
 * with toErrorResult, and their message is passed to logMessage.
 */
package app.domain.sportsalliance

import app.buttons.logMessage
import app.repositories.ErrorResult
import app.repositories.singleSignOut
import app.repositories.SportsAllianceRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger
import app.result.Result
import app.result.ResultCompletion

class SingleSignOutUserSportsAllianceUseCase(
    private val repository: SportsAllianceRepository
) {

    suspend operator fun invoke(
        authToken: String,
        subscriberId: String
    ): Result<ErrorResult,Unit> {
        return runCatching {
            withContext(
                Dispatchers.IO +
                        NonCancellable,
            ) {
                // The subscriber id is passed as the repository's userId parameter.
                repository.singleSignOut(
                    token = authToken,
                    userId = subscriberId
                )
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
