package app.lineup

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.mappers.LineupMapper
import app.repositories.ErrorResult
import app.repositories.PlayersRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.onFailure
import kotlin.coroutines.cancellation.CancellationException

class TeamLineupUseCase(
    private val repository: PlayersRepository,
) {

    /**
     * runCatching turns any exception from the repository or mapper, except
     * CancellationException which is rethrown, into a logged Result.Failure. onFailure then logs the error message a
     * second time.
     */
    suspend fun fetchLineup(seasonId: String, teamId: String): Result<ErrorResult, Lineup> = runCatching {
        LineupMapper.toLineup(repository.getTeamLineUp(seasonId, teamId))
    }.fold(
        onSuccess = { lineup -> Result.Success(lineup) },
        onFailure = { exception ->
            if (exception is CancellationException) throw exception
            ErrorLogger.logError(exception)
            Result.Failure(exception.toErrorResult())
        }
    ).onFailure { error ->
        logMessage(error.errorMessage())
    }
}
