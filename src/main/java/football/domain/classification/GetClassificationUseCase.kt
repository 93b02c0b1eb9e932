/*
 * Fetches the classification for a competition from a source type chosen by the connection mode,
 * and maps it to ClassificationInfo inside a Result. Anything thrown while fetching or mapping is
 * logged and turned into a Failure. On Failure the error message is also logged and
 * ResultCompletion is completed before returning.
 */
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
import config.ConnectionMode

class GetClassificationUseCase(
    private val playersRepository: PlayersRepository
) {
    suspend operator fun invoke(
        connectionMode: ConnectionMode,
        competition: String,
    ): Result<ErrorResult, ClassificationInfo> {
        val result = try {
            // Only CLIENT keeps its own type, and every other mode, including MASTER, uses
            // MASTER.type.
            val sourceType = when(connectionMode) {
                ConnectionMode.CLIENT -> ConnectionMode.CLIENT.type
                else -> ConnectionMode.MASTER.type
            }
        val dto = playersRepository.getClassificationBySource(
            sourceType,
            competition
        )
        Result.Success(
            dto.toClassificationModel()
        )
    } catch (e: Throwable) {
            ErrorLogger.log(e)
            Result.Failure(e.toErrorResult())
        }
        // Each failure is logged twice, first as the Throwable and then as its error message.
        if (result is Result.Failure) {
            logMessage(result.value.errorMessage())
            ResultCompletion.complete(Unit)
        }
        return result
    }
}
