/*
 * Deletes the Druid refresh token through the profile repository, but only when the session config
 * enables Druid. Any thrown error is logged and returned as a Failure.
 */
package app.profile

import app.logging.ErrorLogger
import app.model.AppSession
import app.repositories.ErrorResult
import app.repositories.ProfileRepository
import app.repositories.toErrorResult
import app.result.Result

class DeleteDruidRefreshTokenUseCase(
    private val session: AppSession,
    private val profileRepository: ProfileRepository
) {
    suspend operator fun invoke(): Result<ErrorResult, Unit> = try {
        if (session.config.useDruid) {
            // If the session has no auth, an empty string is sent as the token.
            profileRepository.deleteDruidRefreshToken(session.auth?.refreshToken.orEmpty())
        }
        // Success is also returned when Druid is disabled and nothing was deleted.
        Result.Success(Unit)
    } catch (e: Throwable) {
        ErrorLogger.log(e)
        Result.Failure(e.toErrorResult())
    }
}
