/*
 * Asks ProfileRepository for a download link for one RalriVel and wraps its url in a RalriVelLink.
 * Errors take the same path as in the other use cases here: ErrorLogger logs them, toErrorResult
 * maps them, then they are passed to logMessage and ResultCompletion.complete(Unit) is called.
 */
package app.ralrivel.usecase

import app.buttons.logMessage
import app.result.Result
import app.result.ResultCompletion
import app.ralrivel.model.RalriVelLink
import app.logging.ErrorLogger
import app.model.AppSession
import app.repositories.ErrorResult
import app.repositories.ProfileRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult

class DownloadRalriVelUseCase(
    private val session: AppSession,
    private val profileRepository: ProfileRepository
) {
    suspend operator fun invoke(
        ralriVelId: String
    ): Result<ErrorResult, RalriVelLink> = try {
        val accessToken = session.auth?.authToken ?: ""
        val dto = profileRepository.downloadRalriVel(
            session.config.useDruid,
            accessToken,
            ralriVelId
        )

        // A null url from the response becomes an empty RalriVelLink, never a Failure.
        Result.Success(RalriVelLink(dto.url.orEmpty()))
    } catch (throwable: Throwable) {
        // Every Throwable from the token lookup or the repository call is caught here, so the
        // caller gets it as a Failure, not as an exception.
        ErrorLogger.logError(throwable)

        Result.Failure(throwable.toErrorResult())
    }.also { result ->
        when (result) {
            is Result.Failure -> {
                logMessage(result.error.errorMessage())
                ResultCompletion.complete(Unit)
            }
            is Result.Success -> Unit
        }
    }

}
