/*
 * Deletes one RalriVel through ProfileRepository, using the session's auth token and config flag.
 * Any thrown error becomes a Result.Failure, which is logged, passed to logMessage and followed by
 * ResultCompletion.complete(Unit).
 */
package app.ralrivel.usecase

import app.buttons.logMessage
import app.result.Result
import app.result.ResultCompletion
import app.logging.ErrorLogger
import app.model.AppSession
import app.repositories.ErrorResult
import app.repositories.ProfileRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult

class DeleteRalriVelUseCase(
    private val session: AppSession,
    private val profileRepository: ProfileRepository
) {
    suspend operator fun invoke(ralriVelId: String): Result<ErrorResult, Any?> = try {
        // A missing auth or token is passed as an empty string, so the repository call is still
        // made.
        val accessToken = session.auth?.authToken ?: ""
        Result.Success(
            profileRepository.deleteRalriVel((session.config.useDruid), accessToken, ralriVelId)
        )
    } catch (throwable: Throwable) {
        ErrorLogger.logError(throwable)

        Result.Failure(throwable.toErrorResult())
    }.also { result ->
        when (result) {
            is Result.Failure -> {
                logMessage(result.error.errorMessage())
                // This runs only for a Failure; a Success goes through also unchanged and is
                // returned as is.
                ResultCompletion.complete(Unit)
            }
            is Result.Success -> Unit
        }
    }
}
