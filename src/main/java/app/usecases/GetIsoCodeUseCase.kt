/*
 * Fetches the location ISO code from ConfigRepository and records it in the shared AppSession,
 * then returns the raw DTO as a Success. A Throwable is logged and wrapped into an ErrorResult
 * Failure. That Failure is also sent to logMessage, and ResultCompletion is completed with Unit
 * before it is returned.
 */
package app.usecases

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.model.AppSession
import app.repositories.ConfigRepository
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.ResultCompletion
import com.weldaria.maker.repositories.remote.dto.config.IsoCodeDto

class GetIsoCodeUseCase(
    private val isoCodeStore: AppSession,
    private val isoCodeRepository: ConfigRepository,
) {

    suspend operator fun invoke(): Result<ErrorResult, IsoCodeDto> {
        val resultIsoCode: Result<ErrorResult, IsoCodeDto> = try {
            val responseIsoCode = isoCodeRepository.getIsoCodeLocation()
            // This runs before Success is built, so AppSession.isoCode is updated only after the
            // fetch returns. A thrown fetch leaves any earlier value in place. The stored value is
            // the toString() text of the iso field.
            isoCodeStore.isoCode = responseIsoCode.iso.toString()
            Result.Success(responseIsoCode)
        } catch (exception: Throwable) {
            ErrorLogger.log(exception)
            Result.Failure(exception.toErrorResult())
        }
        return when (resultIsoCode) {
            is Result.Success -> resultIsoCode
            is Result.Failure -> {
                logMessage(
                    resultIsoCode.error.errorMessage(),
                )
                ResultCompletion.complete(Unit)
                resultIsoCode
            }
        }
    }
}
