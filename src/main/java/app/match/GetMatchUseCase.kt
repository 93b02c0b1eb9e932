/*
 * Loads one match and wraps it in a Result, turning any failure other than cancellation into a
 * logged Failure.
 */
package app.match

import app.buttons.logMessage
import app.data.model.Match
import app.logging.ErrorLogger
import app.repositories.ErrorResult
import app.repositories.PlayersRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import mappers.toMatch
import kotlin.coroutines.cancellation.CancellationException

/** One match (games/{id}) read from the API of the given source (client or master). */
class GetMatchUseCase(private val playersRepository: PlayersRepository) {

    suspend operator fun invoke(gameId: String, source: String): Result<ErrorResult, Match> {
        val result: Result<ErrorResult, Match> = try {
            // Mapping is inside the try, so a failure in toMatch also becomes a Failure.
            Result.Success(playersRepository.getMatch(gameId, source).toMatch())
        } catch (cancellation: CancellationException) {
            // Rethrown so that coroutine cancellation reaches the caller instead of being reported
            // as an error.
            throw cancellation
        } catch (throwable: Throwable) {
            ErrorLogger.log(throwable)
            Result.Failure(throwable.toErrorResult())
        }
        // Failures are logged twice: the throwable above, and here its mapped error message.
        if (result is Result.Failure) logMessage(result.error.errorMessage())
        return result
    }
}
