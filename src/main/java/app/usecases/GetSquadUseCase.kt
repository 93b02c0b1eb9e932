/*
 * Fetches a team's squad from the players repository and returns, as Success, the Squad that ss0.t
 * yields from that response; any Throwable is logged and returned as Failure.
 */
package app.usecases

import app.repositories.ErrorResult
import app.repositories.PlayersRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.buttons.logMessage
import app.logging.ErrorLogger
import app.result.Result
import app.result.Result.Failure
import app.result.Result.Success
import app.result.ResultCompletion
import app.squad.Squad
import com.google.android.gms.internal.ads.ss0

class GetSquadUseCase(private val playersRepository: PlayersRepository) {

    suspend fun getSquad(teamId: String): Result<ErrorResult, Squad> {
        val result: Result<ErrorResult, Squad> = try {
            Success(ss0.t(playersRepository.getSquad(teamId)))
        } catch (exception: Throwable) {
            ErrorLogger.error(exception)
            Failure(exception.toErrorResult())
        }
        (result as? Failure)?.run {
            logMessage(error.errorMessage())
            ResultCompletion.complete(Unit)
        }
        return result
    }
}
