/*
 * Reads the current user's reaction to a news item. It first resolves an id and a type through
 * GetUserIdUseCase and GetUserTypeUseCase, both of which read the local fan and guest profiles,
 * and then picks a repository call based on the type. Guests are looked up by id, and every other
 * type by an authorization string built from the AppSession config. Errors other than cancellation
 * are logged and returned as a Failure.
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
import reactions.UserReaction
import kotlin.coroutines.cancellation.CancellationException

class GetUserReactionUseCase(
    private val repository: ReactionsRepository,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val getUserTypeUseCase: GetUserTypeUseCase,
    private val authProvider: AppSession,
) {

    suspend fun getUserReaction(newsId: String): Result<ErrorResult, UserReaction> {
        return try {
            val userId = getUserIdUseCase.getUserId()
            val userType = getUserTypeUseCase.getUserType()

            val response = when (userType) {
                // Guests are looked up by their id, logged users by their authorization header
                "guest_maker_id_type", "guest_uuid_type" -> {
                    repository.getUserNewsReactions(
                        userId = userId,
                        newsId = newsId
                    )
                }
                else -> {
                    // The first matching config flag decides the format. useDruid sends the bare
                    // token, useDsp adds a Bearer prefix, and a non-empty clubIdSportsAlliance
                    // adds a BearerSportsAlliance prefix. If none apply, an empty string is sent.
                    // For example, with useDruid false, useDsp true and token abc, the result is
                    // "Bearer abc".
                    val authorization = when {
                        authProvider.config.useDruid -> "${authProvider.auth?.authToken}"
                        authProvider.config.useDsp -> "Bearer ${authProvider.auth?.authToken}"
                        authProvider.config.clubIdSportsAlliance.isNotEmpty() -> "BearerSportsAlliance ${authProvider.auth?.authToken}"
                        else -> ""
                    }

                    // The authorization string goes in the userId argument, so the resolved userId
                    // is not used on this path.
                    repository.getLoggedUserNewsReactions(
                        newsId = newsId,
                        userId = authorization,
                    )
                }
            }
            // A missing reaction becomes an empty string, so a user with no reaction still gets a
            // Success.
            Success(
                UserReaction(reaction = response.reaction ?: "")
            )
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
