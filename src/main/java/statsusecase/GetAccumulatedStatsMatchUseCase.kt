/*
 * Loads accumulated team stats for a source and season and maps them, returning Success or a
 * logged Failure.
 */
package statsusecase

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.repositories.ErrorResult
import app.repositories.PlayersRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import mappers.toAccumulatedStatsInfo
import stats.AccumulatedStatsInfo

/** The season stats accumulated by the given teams (ids joined by commas). */
class GetAccumulatedStatsMatchUseCase(private val playersRepository: PlayersRepository) {

    suspend operator fun invoke(sourceId: String, seasonId: String, teamIds: String): Result<ErrorResult, AccumulatedStatsInfo> {
        val result: Result<ErrorResult, AccumulatedStatsInfo> = try {
            // teamIds is passed through unchanged, for example "12,34" for two teams; the mapping
            // also runs inside the try.
            Result.Success(playersRepository.getAccumulatedStats(sourceId, seasonId, teamIds).toAccumulatedStatsInfo())
        } catch (throwable: Throwable) {
            ErrorLogger.log(throwable)
            Result.Failure(throwable.toErrorResult())
        }
        // A failure's message also goes to logMessage after ErrorLogger has logged the throwable.
        if (result is Result.Failure) logMessage(result.error.errorMessage())
        return result
    }
}
