package app.usecases2

import app.mapper.DetailPlayerMapper
import app.player.DetailPlayer
import app.buttons.logMessage
import app.repositories.ErrorResult
import app.repositories.PlayersRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.logging.ErrorLogger
import app.result.Result
import app.result.exhaustive

/**
 * Get the detail of a player with his source.
 * Maps the result into a domain model or return error.
 */
class GetDetailPlayerUseCase(
    private val repository: PlayersRepository
) {
    suspend operator fun invoke(
        playerId: String, sourceId: String
    ): Result<ErrorResult, DetailPlayer> {
        // Any Throwable from the repository call or the mapper becomes a Failure, so callers
        // always receive a Result.
        val result = try {
            val player = repository.getDetailPlayerBySource(
                playerId = playerId,
                sourceId = sourceId )
            Result.Success(DetailPlayerMapper.toDetailPlayer(player))
        } catch (e: Throwable) {
            ErrorLogger.e(e)
            Result.Failure(e.toErrorResult())
        }
        // Failures also log their mapped error message; exhaustive keeps every Result case
        // covered.
        when(result) {
            is Result.Failure -> logMessage(result.error.errorMessage())
            is Result.Success -> Unit
        }.exhaustive
        return result
    }
}
