/*
 * Fetches the source record for an id and returns it as a Source inside a Result; failures are
 * logged.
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
import app.squad.Source

class GetSourceUseCase(private val playersRepository: PlayersRepository) {

    suspend operator fun invoke(id: String): Result<ErrorResult, Source> {
        val result: Result<ErrorResult, Source> = try {
            val s = playersRepository.getSource(id)
            // Null fields do not fail the call: a response with both id and source null gives
            // Source("", "").
            Result.Success(Source(s.id ?: "", s.source ?: ""))
        } catch (throwable: Throwable) {
            ErrorLogger.log(throwable)
            Result.Failure(throwable.toErrorResult())
        }
        // Only a Failure triggers the message log and ResultCompletion.complete; the result is
        // returned as is.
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
