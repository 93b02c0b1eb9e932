/*
 * Loads a user's profile from a user id and access token and returns it as a UserSportsAlliance
 * inside a Result. GetSportsAllianceUserAction runs on Dispatchers.IO under NonCancellable, and
 * its output is then mapped with toUser on the caller's context. Any exception from either step is
 * logged and returned as Result.Failure, and its message is also passed to logMessage.
 */
package app.domain.sportsalliance

import app.buttons.logMessage
import app.mapping.toUser
import app.repositories.ErrorResult
import app.repositories.GetSportsAllianceUserAction
import app.repositories.SportsAllianceRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger
import app.result.Result
import app.result.ResultCompletion
import user.model.UserSportsAlliance

class GetUserSportsAllianceUseCase(
    private val repository: SportsAllianceRepository
) {

    suspend operator fun invoke(
        userId: String,
        accessToken: String,
    ): Result<ErrorResult, UserSportsAlliance> {
        return runCatching {
            withContext(
                Dispatchers.IO +
                        NonCancellable,
            ) {
                    // toUser runs after withContext returns but still inside runCatching, so a
                    // mapping failure ends as Result.Failure just like a request failure.
                    GetSportsAllianceUserAction(
                        repository = repository,
                        userId = userId,
                        accessToken = accessToken
                    ).invoke()
            }.toUser()
        }.fold(
            onSuccess = {
                Result.Success(it)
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
