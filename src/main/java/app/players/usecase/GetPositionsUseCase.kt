/*
 * Fetches the positions for a language and converts each entry with ss0.q; the outcome is returned
 * as a Result.
 */
package app.players.usecase

import app.buttons.logMessage
import app.result.Result
import app.result.ResultCompletion
import app.logging.ErrorLogger
import app.repositories.ErrorResult
import app.repositories.PlayersRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.squad.Position
import com.google.android.gms.internal.ads.ss0

class GetPositionsUseCase(private val playersRepository: PlayersRepository) {

    suspend operator fun invoke(language: String): Result<ErrorResult, List<Position>> {
        // The list is built in repository order; an exception thrown by the fetch or by any
        // conversion is sent to ErrorLogger and turned into a Failure through toErrorResult.
        val result: Result<ErrorResult, List<Position>> = try {
            val list = playersRepository.getPositions(language)
            val detailList = mutableListOf<Position>()
            list.forEach {
                detailList.add(ss0.q(it))
            }
            Result.Success(detailList)
        } catch (throwable: Throwable) {
            ErrorLogger.log(throwable)
            Result.Failure(throwable.toErrorResult())
        }
        // The Failure branch logs the error message and then calls ResultCompletion.complete; the
        // result is returned unchanged.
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
