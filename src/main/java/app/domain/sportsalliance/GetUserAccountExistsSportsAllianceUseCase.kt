/*
 * Asks the repository whether an account exists for a user name and wraps the answer in a Result.
 * Unlike the other use cases here, it calls the repository on the caller's context, with no
 * dispatcher switch and no NonCancellable. Failures are logged and mapped to Result.Failure in the
 * same way.
 */
package app.domain.sportsalliance

import app.buttons.logMessage
import app.repositories.ErrorResult
import app.repositories.SportsAllianceRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.logging.ErrorLogger
import app.result.Result
import app.result.ResultCompletion
import user.model.UserAccountExistsSportsAlliance

class GetUserAccountExistsSportsAllianceUseCase(
    private val repository: SportsAllianceRepository
) {

    suspend operator fun invoke(
        userName: String
    ): Result<ErrorResult, UserAccountExistsSportsAlliance> {
        return runCatching {
            // A null userId in the response becomes an empty string, so callers still get an
            // object but cannot tell a missing id from an empty one.
            repository.fetchUserAccountExists(
                code = userName
            )
                .let { UserAccountExistsSportsAlliance(it.userId ?: "") }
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
