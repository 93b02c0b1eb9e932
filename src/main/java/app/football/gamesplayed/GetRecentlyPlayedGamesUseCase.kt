/*
 * Loads a player's recently played games for a competition and season, passing limit through, and
 * maps the repository DTO into GamesByCurrentWeek. Any failure is logged, turned into an
 * ErrorResult, reported through logMessage and followed by ResultCompletion.complete(Unit). The
 * same result is then returned to the caller.
 */
package app.football.gamesplayed

import app.buttons.logMessage
import games.GamesByCurrentWeek
import app.repositories.ErrorResult
import app.repositories.PlayersRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.ResultCompletion
import com.google.android.gms.internal.ads.yf0
import com.weldaria.maker.repositories.remote.dto.players.games.GamesDataInfoDto
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

class GetRecentlyPlayedGamesUseCase(
    private val playersRepository: PlayersRepository,
) {
    suspend operator fun invoke(
        playerId: String,
        competitionId: String,
        seasonId: String,
        limit: Int,
    ): Result<ErrorResult, GamesByCurrentWeek> {
        // Catching Throwable turns any repository or mapping exception other than cancellation into
        // Result.Failure instead of letting it propagate.
        val result: Result<ErrorResult, GamesByCurrentWeek> = try {
            val dto: GamesDataInfoDto =
                playersRepository.getRecentlyPlayedGames(playerId, competitionId, seasonId, limit)
            Result.Success(yf0.m(dto))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.e(e)
            Result.Failure(e.toErrorResult())
        }
        // The side effects run only on failure; a success is returned untouched.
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
