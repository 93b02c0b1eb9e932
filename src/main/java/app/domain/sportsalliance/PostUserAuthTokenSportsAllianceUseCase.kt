/*
 * Exchanges a request DTO for an auth token. The request is flattened into a field map on the
 * caller's context, sent through getUserAuthToken on Dispatchers.IO under NonCancellable, and the
 * response is mapped with toAuthToken. Any exception along the way is logged, turned into an
 * ErrorResult and returned as Result.Failure, and its message also goes to logMessage.
 */
package app.domain.sportsalliance

import app.buttons.logMessage
import app.mapping.toAuthToken
import app.mapping.toFieldMap
import app.repositories.ErrorResult
import app.repositories.getUserAuthToken
import app.repositories.SportsAllianceRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import com.weldaria.maker.repositories.remote.dto.sportsalliance.UserAuthTokenRequestSportsAllianceDto
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger
import app.result.Result
import app.result.ResultCompletion
import user.model.UserAuthTokenSportsAlliance

class PostUserAuthTokenSportsAllianceUseCase(
    private val repository: SportsAllianceRepository
) {

    suspend operator fun invoke(
        request: UserAuthTokenRequestSportsAllianceDto
    ): Result<ErrorResult, UserAuthTokenSportsAlliance> {
        return runCatching {
            // Because the map is built inside runCatching, a failing conversion also ends as
            // Result.Failure instead of escaping.
            val requestBody = request.toFieldMap()
            withContext(
                Dispatchers.IO +
                        NonCancellable,
            ) {
                    // At runtime this cast checks only that the value is a Map; the key and value
                    // types are erased and are not checked.
                    @Suppress("UNCHECKED_CAST")
                    repository.getUserAuthToken(requestBody as Map<String, Any>)
            }.toAuthToken()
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
