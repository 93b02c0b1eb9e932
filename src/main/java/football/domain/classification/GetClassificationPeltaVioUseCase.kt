/*
 * Loads a classification for one game, competition, team and round from the players repository and
 * maps it to ClassificationInfo inside a Result. Any Throwable from the fetch or the mapping is
 * logged and becomes a Failure. A Failure also logs its error message and completes
 * ResultCompletion before it is returned.
 */
package football.domain.classification

import app.buttons.logMessage
import app.classification.ClassificationInfo
import app.data.DtoMapper
import app.logging.ErrorLogger
import app.repositories.ErrorResult
import app.repositories.PlayersRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.ResultCompletion

class GetClassificationPeltaVioUseCase(
    private val playersRepository: PlayersRepository
) {
    suspend fun getPeltaVio(
        gameId: String,
        comp: String,
        realTeams: String,
        round: String
    ): Result<ErrorResult, ClassificationInfo> {
        val result = try {
            // The parameters are renamed here: comp is sent as seasonId, realTeams as teamId and
            // round as matchDayId.
            val dto = playersRepository.getClassificationPeltaVioBySource(
                sourceId = gameId,
                seasonId = comp,
                teamId = realTeams,
                matchDayId = round
            )
            Result.Success(
            with(DtoMapper) { dto.toClassificationModel() }
        )
    } catch (e: Throwable) {
            ErrorLogger.log(e)
            Result.Failure(e.toErrorResult())
        }
        if (result is Result.Failure) {
            logMessage(result.value.errorMessage())
            ResultCompletion.complete(Unit)
        }
        return result
    }
}
