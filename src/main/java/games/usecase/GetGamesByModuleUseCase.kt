/*
 * Fetches the games for a preset and source and maps the response to GamesInfo. The result is
 * wrapped in a Result instead of being thrown. A failure is logged twice: once as the throwable in
 * the catch block, and once as a message after the result is built.
 */
package games.usecase

import app.buttons.logMessage
import model.GamesInfo
import app.games.toGamesInfo
import app.logging.ErrorLogger
import app.page.Preset
import app.repositories.ErrorResult
import app.repositories.PlayersRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.onFailure
import kotlin.coroutines.cancellation.CancellationException

class GetGamesByModuleUseCase(private val playersRepository: PlayersRepository) {
    suspend operator fun invoke(preset: Preset, source: String): Result<ErrorResult, GamesInfo> {
        val result = try {
            // A null or empty competition skips the competition lookup. For example, competition
            // "" falls through to getGamesBySourceAndModule with the same origin, team id and
            // source.
            val response = preset.competition
                ?.takeIf { it.isNotEmpty() }
                ?.let { competition ->
                    playersRepository.getGamesByCompetitionAndModule(
                        preset.origin,
                        preset.teamId,
                        competition,
                        source
                    )
                }
                ?: playersRepository.getGamesBySourceAndModule(
                    preset.origin,
                    preset.teamId,
                    source
                )
            Result.Success(response.toGamesInfo())
        } catch (cancellation: CancellationException) {
            // This catch must stay above the Throwable catch. Otherwise coroutine cancellation
            // would be turned into a Failure, and the caller would not be cancelled.
            throw cancellation
        } catch (throwable: Throwable) {
            // Any other throwable from either lookup or the mapping becomes a Failure instead of
            // propagating.
            ErrorLogger.logger.logError(throwable)
            Result.Failure(throwable.toErrorResult())
        }
        // This runs only for Failure, and logs its error message. Success is returned unchanged.
        result.onFailure { logMessage(it.errorMessage()) }
        return result
    }
}
