/*
 * Fetches the matches for a season and edition's current gameweek from the players repository and
 * wraps them in a Result. Any throwable is logged and converted into a failure result. Failures
 * are then also logged through their readable message before being returned.
 */
package app.matches.usecase

import app.buttons.logMessage
import games.GamesByCurrentWeek
import app.logging.ErrorLogger
import app.page.Preset
import app.repositories.ErrorResult
import app.repositories.PlayersRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.exhaustive
import com.google.android.gms.internal.ads.yf0

class GetMatchesCurrentGameweekUseCase(
    private val repository: PlayersRepository
) {
    suspend operator fun invoke(
        preset: Preset,
        season: String,
        edition: String,
    ): Result<ErrorResult, GamesByCurrentWeek> = try {
        // When the preset has no origin, or getType yields null, an empty type string is sent to
        // the repository.
        val type = preset.origin?.getType() ?: ""
        val response = repository.getMatchesCurrentGameweek(season, edition, type)
        // The raw response goes through yf0.m before it is wrapped as a success.
        Result.Success(yf0.m(response))
    } catch (throwable: Throwable) {
        // The exception is logged here, then logged again as a message in the also block below.
        ErrorLogger.logError(throwable)
        Result.Failure(throwable.toErrorResult())
    }.also { result ->
        // Failures are reported with their readable message
        when (result) {
            is Result.Failure -> logMessage(message = result.error.errorMessage()).exhaustive
            is Result.Success -> Unit
        }
    }
}
