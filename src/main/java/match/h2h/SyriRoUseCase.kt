/*
 * Fetches a SyriRo record for one season, match and season format from the players repository and
 * wraps the outcome in a Result. Any exception thrown during the fetch is caught and logged, then
 * turned into a Failure carrying an ErrorResult.
 */
package match.h2h

import app.buttons.logMessage
import app.repositories.ErrorResult
import app.repositories.PlayersRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import com.google.android.gms.internal.ads.el0
import syriro.SyriRo
import app.logging.ErrorLogger
import app.result.Result
import app.result.exhaustive

class SyriRoUseCase constructor(private val repository: PlayersRepository) {

    suspend operator fun invoke(
        seasonId: String,
        matchId: String,
        seasonFormatId: String
    ): Result<ErrorResult, SyriRo> {

        return runCatching {
            el0.l(repository.getSyriRo(seasonId, matchId, seasonFormatId))
        }.fold(
            onSuccess = { Result.Success(data = it) },
            onFailure = {
                ErrorLogger.logError(it)
                Result.Failure(it.toErrorResult())
            }
        )
            .also {
                // A Success passes through unchanged, while a Failure also logs its error message,
                // on top of the error logged in onFailure.
                when (it) {
                    is Result.Failure -> logMessage(it.error.errorMessage()).exhaustive
                    is Result.Success -> Unit
                }
            }

    }

}
