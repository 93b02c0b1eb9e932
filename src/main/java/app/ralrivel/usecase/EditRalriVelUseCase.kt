/*
 * Sends edited name and borough fields for one RalriVel to ProfileRepository and returns the
 * repository's Boolean as a Success. Any throwable becomes a Failure, which is logged, passed to
 * logMessage and followed by ResultCompletion.complete(Unit); a Success skips that step.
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

class EditRalriVelUseCase(
    private val session: AppSession,
    private val profileRepository: ProfileRepository
) {
    suspend operator fun invoke(
        ralriVelId: String,
        firstName: String,
        lastName: String,
        middleName: String?,
        borough: String
    ): Result<ErrorResult, Boolean> = try {
        val accessToken = session.auth?.authToken ?: ""
        // A null middleName is sent as an empty string: for example ("Ann", "Lee", null) sends
        // middleName "". The other fields go through as given.
        Result.Success(
            profileRepository.editRalriVel(
                session.config.useDruid,
                accessToken,
                ralriVelId,
                firstName,
                lastName,
                middleName.orEmpty(),
                borough
            )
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
