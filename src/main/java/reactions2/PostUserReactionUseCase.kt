/*
 * Sends the current user's reaction to a news item. It resolves the user id and type the same way
 * the reading use case does, then builds a UserReactionPostDto. Guests post with the id in the
 * body and a null authorization; every other type posts with an authorization string taken from
 * AppSession. The call returns Success(Unit) once the post returns. Cancellation is rethrown, and
 * any other error is logged and returned as a Failure.
 */
package reactions2

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.model.AppSession
import app.repositories.ErrorResult
import app.repositories.ReactionsRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.Result.Failure
import app.result.Result.Success
import app.result.onFailure
import com.weldaria.maker.repositories.remote.dto.reactions.UserReactionPostDto
import reactions.UserReactionPost
import kotlin.coroutines.cancellation.CancellationException

class PostUserReactionUseCase(
    private val repository: ReactionsRepository,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val getUserTypeUseCase: GetUserTypeUseCase,
    private val authProvider: AppSession,

    ) {

    suspend fun postUserReaction(newsId: String, reaction: UserReactionPost): Result<ErrorResult, Unit> {
        return try {
            val userId = getUserIdUseCase.getUserId()
            val userType = getUserTypeUseCase.getUserType()

            when (userType) {
                // Guests post with their id in the body and no authorization
                "guest_maker_id_type", "guest_uuid_type" -> {
                    // Writes the resolved id onto the caller's reaction object, so the caller sees
                    // that object changed after the call. The DTO built next reads the id back
                    // from it.
                    reaction.userId = userId
                    val reactionPostDto = UserReactionPostDto(userId = reaction.userId, reaction = reaction.type)
                    repository.postReaction(
                        userId = null,
                        newsId = newsId,
                        dto = reactionPostDto
                    )
                }

                else -> {

                    val authProviderAdsAuthToken =
                        when {
                            // This uses the same choice as GetUserReactionUseCase: the first
                            // matching flag wins, and an empty string is sent when no flag
                            // applies.
                            authProvider.config.useDruid -> "${authProvider.auth?.authToken}"
                            authProvider.config.useDsp -> "Bearer ${authProvider.auth?.authToken}"
                            authProvider.config.clubIdSportsAlliance.isNotEmpty() -> "BearerSportsAlliance ${authProvider.auth?.authToken}"
                            else -> ""
                        }

                    // On this path the DTO carries whatever userId the caller already set on the
                    // reaction. The resolved userId is not written into it here.
                    val reactionPostDto = UserReactionPostDto(userId = reaction.userId, reaction = reaction.type)

                    repository.postReaction(
                        userId = authProviderAdsAuthToken,
                        newsId = newsId,
                        dto = reactionPostDto
                    )
                }
            }
            Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            ErrorLogger.log(t)
            Failure(t.toErrorResult())
        }.onFailure { error ->
            logMessage(error.errorMessage())
        }
    }
}
