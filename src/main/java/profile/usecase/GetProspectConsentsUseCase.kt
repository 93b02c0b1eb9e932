/*
 * Gets prospect consents for a custom id via fetchProspectConsents and hands the dto to i2_2.m,
 * whose ConsentsInfo is returned in Success. Errors are caught rather than thrown: each one is
 * logged as a Throwable, then mapped by toErrorResult into a Failure.
 */
package profile.usecase

import app.buttons.logMessage
import app.result.Result
import app.result.exhaustive
import app.consents.ConsentsInfo
import app.logging.ErrorLogger
import app.repositories.ConsentsRepository
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import com.google.android.gms.internal.ads.i2_2

class GetProspectConsentsUseCase(
    private val consentsRepository: ConsentsRepository
) {
    suspend operator fun invoke(customId: String): Result<ErrorResult, ConsentsInfo> {
        val result: Result<ErrorResult, ConsentsInfo> = try {
            val dto = consentsRepository.fetchProspectConsents(customId)
            Result.Success(i2_2.m(dto))
        } catch (error: Throwable) {
            ErrorLogger.log(error)
            Result.Failure(error.toErrorResult())
        }
        // A Failure is logged a second time by its message. exhaustive makes the when cover
        // every Result case.
        when (result) {
            is Result.Failure -> logMessage(result.error.errorMessage()).exhaustive
            is Result.Success -> Unit
        }
        // Callers receive the Failure in addition to the log entries, so they must handle both
        // Result cases.
        return result
    }
}
