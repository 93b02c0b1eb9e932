/*
 * Loads one RalriVel by id from ProfileRepository and converts the response with toModel() into a
 * nullable DeleteRalriVelResult. On any throwable, ErrorLogger logs the error, toErrorResult maps
 * it, it is passed to logMessage and ResultCompletion.complete(Unit) is called. A Success is
 * returned unchanged.
 */
package app.ralrivel.usecase

import app.buttons.logMessage
import app.result.Result
import app.result.ResultCompletion
import app.ralrivel.model.DeleteRalriVelResult
import app.ralrivel.model.toModel
import app.logging.ErrorLogger
import app.model.AppSession
import app.repositories.ErrorResult
import app.repositories.ProfileRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult

class GetRalriVelByIdUseCase(
    private val session: AppSession,
    private val profileRepository: ProfileRepository
) {
    suspend operator fun invoke(
        ralriVelId: String
    ): Result<ErrorResult, DeleteRalriVelResult?> = try {
        val accessToken = session.auth?.authToken ?: ""
        // toModel() runs inside the try, so an exception during conversion also becomes a Failure.
        Result.Success(
            profileRepository.getRalriVelById(
                session.config.useDruid,
                accessToken,
                ralriVelId
            ).toModel()
        )
    } catch (throwable: Throwable) {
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
