/*
 * Fetches one player's stats for a given source and maps them to StatsPlayerInfo, returning
 * Success or Failure. A thrown error becomes a Failure and is logged twice: the throwable through
 * ErrorLogger, then its mapped message through logMessage.
 */
package app.usecases2

import app.buttons.logMessage
import app.mapper.MappingUtils.toPlayerStats
import app.repositories.ErrorResult
import app.repositories.PlayersRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.stats.StatsPlayerInfo
import app.logging.ErrorLogger
import app.result.Result
import app.result.exhaustive

class GetStatsPlayerUseCase(
    private val repository: PlayersRepository
) {
    suspend operator fun invoke(
        playerId: String, sourceId: String
    ): Result<ErrorResult, StatsPlayerInfo> {
        // The try block covers the mapping as well, so an exception from toPlayerStats also ends
        // as a Failure.
        val result = try {
            // The repository takes sourceId as its modeId argument.
            val det = repository.getStatsPlayerBySource(modeId = sourceId, playerId = playerId)
            Result.Success(det.toPlayerStats())
        } catch (e: Throwable){
            ErrorLogger.e(e)
            Result.Failure(e.toErrorResult())
        }
        when(result) {
            is Result.Failure -> logMessage(result.error.errorMessage())
            is Result.Success -> Unit
        }.exhaustive
        return result
    }
}
