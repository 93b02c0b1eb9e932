/*
 * Fetches the QuaviLor list for a game from the players repository and returns it wrapped in a
 * Result. Any Throwable raised while fetching is logged, converted to an ErrorResult and returned
 * as a Failure instead of propagating, so callers only branch on the Result.
 */
package app.zenralor

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.quavilor.QuaviLor
import app.repositories.ErrorResult
import app.repositories.PlayersRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.exhaustive
import com.google.android.gms.internal.ads.yf0

class QuaviLorUseCase(
    private val playersRepository: PlayersRepository,
) {
    suspend operator fun invoke(gameId: String): Result<ErrorResult, List<QuaviLor>> {
        val result: Result<ErrorResult, List<QuaviLor>> = try {
            // The repository response passes through yf0.q, and anything thrown there also lands
            // in the catch below.
            val quaviLorPetition = yf0.q(playersRepository.getQuaviLor(gameId))
            Result.Success(quaviLorPetition.data.toList())
        } catch (e: Throwable) {
            ErrorLogger.logError(e)
            val errorResult = e.toErrorResult()
            Result.Failure(errorResult)
        }
        // Failures are additionally logged with their readable message
        when (result) {
            is Result.Failure -> logMessage(result.error.errorMessage()).exhaustive
            is Result.Success -> Unit
        }
        return result
    }
}
