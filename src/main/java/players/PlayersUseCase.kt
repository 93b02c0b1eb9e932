/*
 * Fetches a match's comments through the players repository, turns them into a CommentsMatch and
 * wraps the outcome in a Result.
 */
package players

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.repositories.ErrorResult
import app.repositories.PlayersRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import com.weldaria.maker.football.domain.entity.comments.Comment
import com.weldaria.maker.football.domain.entity.comments.CommentEvent
import com.weldaria.maker.football.domain.entity.comments.CommentsMatch
import com.weldaria.maker.repositories.remote.dto.players.comments.CommentsMatchDto

/** The live commentary of a match (games/{id}/comments). */
class PlayersUseCase(private val playersRepository: PlayersRepository) {

    suspend fun getCommentsMatch(gameId: String, sourceId: String): Result<ErrorResult, CommentsMatch> {
        val result: Result<ErrorResult, CommentsMatch> = try {
            // Mapping runs inside the try, so an error while converting the DTO also ends as a
            // Failure.
            Result.Success(playersRepository.getCommentsMatch(gameId, sourceId).toCommentsMatch())
        } catch (throwable: Throwable) {
            // Every thrown error is logged first, then converted into an ErrorResult.
            ErrorLogger.log(throwable)
            Result.Failure(throwable.toErrorResult())
        }
        // Failures are reported twice: the throwable through ErrorLogger, then the error's message
        // through logMessage.
        if (result is Result.Failure) logMessage(result.error.errorMessage())
        return result
    }
}

/** Each entry is titled with its minute ("45'", empty without one); the text is its subtitle. */
internal fun CommentsMatchDto.toCommentsMatch(): CommentsMatch = CommentsMatch(
    items = data.orEmpty().map {
        // The event keeps the DTO's type and takes its name from the period, both empty when
        // missing.
        Comment(
            title = it.minute?.let { minute -> "$minute'" }.orEmpty(),
            subtitle = it.content.orEmpty(),
            event = CommentEvent(type = it.type.orEmpty(), name = it.period?.name.orEmpty())
        )
    }
)
