/*
 * Fetches a team's stats from the players repository for the given team id and source, maps the
 * response into StatsInfo, and wraps the outcome in a Result. On error, the throwable is logged,
 * converted into an ErrorResult, and returned as Failure after its message is also logged.
 */
package app.garroza

import app.buttons.logMessage
import app.repositories.ErrorResult
import app.repositories.PlayersRepository
import app.repositories.errorMessage
import app.repositories.map
import app.repositories.toErrorResult
import app.stats.StatsInfo
import app.logging.ErrorLogger
import app.result.Result
import app.result.exhaustive

class GetGarroZaUseCase(
    private val repository: PlayersRepository
) {
    suspend operator fun invoke(
        teamId: String,
        source: String
    ): Result<ErrorResult, StatsInfo> {
        return try {
            val response = repository.getTeamGarroZa(teamId, source)
            Result.Success(response.map())
        } catch (e: Throwable) {
            // An error from either the repository call or the mapping step lands here, so callers
            // get a Failure instead of an exception.
            ErrorLogger.logError(e)
            Result.Failure(e.toErrorResult())
        }.also { result ->
            when (result) {
                is Result.Failure -> logMessage(result.error.errorMessage()).exhaustive
                is Result.Success -> Unit
            }
        }
    }
}
