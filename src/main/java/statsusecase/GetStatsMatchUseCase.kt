/*
 * Loads one match's player stats by match and source id and wraps the mapped StatsMatch in a
 * Result.
 */
package statsusecase

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.repositories.ErrorResult
import app.repositories.PlayersRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import mappers.toStatsMatch
import stats.StatsMatch

/** The players' stats of both teams in one match. */
class GetStatsMatchUseCase(private val playersRepository: PlayersRepository) {

    suspend operator fun invoke(matchId: String, sourceId: String): Result<ErrorResult, StatsMatch> {
        val result: Result<ErrorResult, StatsMatch> = try {
            // Any throwable from the fetch or from toStatsMatch becomes a Failure carrying the
            // error from toErrorResult.
            Result.Success(playersRepository.getStatsMatch(matchId, sourceId).toStatsMatch())
        } catch (throwable: Throwable) {
            ErrorLogger.log(throwable)
            Result.Failure(throwable.toErrorResult())
        }
        // Only failures reach logMessage; a success is returned untouched.
        if (result is Result.Failure) logMessage(result.error.errorMessage())
        return result
    }
}
