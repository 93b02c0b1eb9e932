/*
 * Loads one match's events for a season through the players repository and maps them to an
 * EventsMatch inside a Result. A thrown error is converted to an ErrorResult. Its message is then
 * logged and ResultCompletion is completed with Unit. The same result object is returned either
 * way.
 */
package app.events

import app.buttons.logMessage
import app.repositories.ErrorResult
import app.repositories.PlayersRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.ResultCompletion
import events.EventsMatch
import app.logging.ErrorLogger
import mappers.toEventsMatch

class GetEventsMatchUseCase(private val playersRepository: PlayersRepository) {

    suspend fun execute(
        seasonId: String,
        matchId: String
    ): Result<ErrorResult, EventsMatch> {
        // Any failure while loading or mapping the events is logged and turned into an error result
        val result: Result<ErrorResult, EventsMatch> = try {
            Result.Success(playersRepository.getEventsMatch(seasonId, matchId).toEventsMatch())
        } catch (error: Throwable) {
            ErrorLogger.logError(error)
            Result.Failure(error.toErrorResult())
        }
        // Only a failure triggers the extra logging and completion, and a success passes through
        // untouched.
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
