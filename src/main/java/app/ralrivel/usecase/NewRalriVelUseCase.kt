/*
 * Calls the profile repository's newRalriVel with the given fields and wraps the outcome in a
 * Result. The session supplies the auth token and the bearer-token flag, and the returned id
 * becomes a NewRalriVelResult. Any throwable is logged and turned into an ErrorResult. On failure
 * the error message is also logged and ResultCompletion is completed before the same outcome is
 * returned.
 */
package app.ralrivel.usecase

import app.ralrivel.model.NewRalriVelResult
import app.logging.ErrorLogger
import app.buttons.logMessage
import app.model.AppSession
import app.repositories.ErrorResult
import app.repositories.ProfileRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.ResultCompletion

class NewRalriVelUseCase(
    private val session: AppSession,
    private val profileRepository: ProfileRepository
) {
    suspend operator fun invoke(
        type: String,
        alias: String,
        owner: String,
        number: String
    ): Result<ErrorResult, NewRalriVelResult> {
        val outcome: Result<ErrorResult, NewRalriVelResult> = try {
            val result =  profileRepository.newRalriVel(
                authToken = session.auth?.authToken.orEmpty(),
                alias = alias,
                owner = owner,
                type = type,
                isBearerToken = session.config.useDruid,
                number = number
            )
            Result.Success(
                NewRalriVelResult(id = result.id ?: "")
            )
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            // Every throwable from the repository call ends here, so callers get a Failure instead
            // of an exception.
            Result.Failure(e.toErrorResult())
        }
        // Failures are additionally reported with their message
        when (outcome) {
            is Result.Failure -> {
                logMessage(outcome.error.errorMessage())
                ResultCompletion.complete(Unit)
            }
            is Result.Success -> Unit
        }
        return outcome
    }
}
