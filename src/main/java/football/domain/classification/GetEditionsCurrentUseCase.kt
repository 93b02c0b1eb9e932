/*
 * Requests the current team edition for a preset's origin, team and competition, and wraps the
 * converted value in a Result whose success may hold null.
 */
package football.domain.classification

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.page.Preset
import app.repositories.ErrorResult
import app.repositories.PlayersRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.ResultCompletion
import app.teams.TeamEdition
import com.google.android.gms.internal.ads.ow0

class GetEditionsCurrentUseCase(
    private val playersRepository: PlayersRepository
) {
    suspend operator fun invoke(
        preset: Preset?,
    ): Result<ErrorResult, TeamEdition?> {
        val result = try {
            // A null preset is accepted, and all three arguments are then passed to the repository
            // as null.
            val dto = playersRepository.getEditionsCurrent(
                preset?.origin,
                preset?.teamId,
                preset?.competition
            )
            Result.Success(
                ow0.g(dto)
            )
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            Result.Failure(e.toErrorResult())
        }
        // Failures log their error message and complete ResultCompletion with Unit before the
        // Result is returned.
        if (result is Result.Failure) {
            logMessage(result.value.errorMessage())
            ResultCompletion.complete(Unit)
        }
        return result
    }
}
