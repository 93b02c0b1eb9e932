package football.domain.classification

import app.buttons.logMessage
import app.classification.ClassificationInfo
import app.data.DtoMapper.toClassificationModel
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
    /**
     * Never throws for repository or mapping errors. Any Throwable becomes a Failure, so callers
     * branch on the Result instead of catching.
     */
    suspend operator fun invoke(
        source: String,
        competition: String,
        season: String,
        matchId: String
    ): Result<ErrorResult, ClassificationInfo?> {
        val result = try {
            val dto = playersRepository.getClassificationPeltaVioBySource(
                source,
                competition,
                season,
                matchId
            )
            Result.Success(
            dto.toClassificationModel()
        )
    } catch (e: Throwable) {
            // Failures are reported twice: the raw throwable here, then its error message below.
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
