/*
 * Fetches the games of a competition edition and returns them, passed through yf0.m, as a Result.
 * The data source is chosen from the preset's origin, while competition and edition are given by
 * the caller. Any Throwable from the fetch or the conversion is logged and returned as a Failure,
 * which is also sent to logMessage and ResultCompletion.complete.
 */
package app.clubs

import app.buttons.logMessage
import app.result.Result
import app.result.ResultCompletion
import games.GamesByCurrentWeek
import app.logging.ErrorLogger
import app.page.Preset
import app.repositories.ClubsRepository
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import config.ConnectionMode
import com.google.android.gms.internal.ads.yf0

class GetGamesCarouselByEditionUseCase(private val clubsRepository: ClubsRepository) {

    suspend operator fun invoke(
        preset: Preset,
        competition: String,
        edition: String,
    ): Result<ErrorResult, GamesByCurrentWeek> {
        val result: Result<ErrorResult, GamesByCurrentWeek> = try {
            // Only MASTER yields the master type; any other origin value is mapped to the client
            // type.
            val source = when (preset.origin) {
                ConnectionMode.MASTER -> ConnectionMode.MASTER.type
                else -> ConnectionMode.CLIENT.type
            }
            val games = clubsRepository.fetchGamesByEditionAndSource(source, competition, edition)
            Result.Success(yf0.m(games))
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            Result.Failure(e.toErrorResult())
        }
        // Failures are also reported before being handed back
        when (result) {
            is Result.Failure -> {
                logMessage(result.error.errorMessage())
                ResultCompletion.complete(Unit)
            }
            is Result.Success -> Unit
        }
        return result
    }
}
