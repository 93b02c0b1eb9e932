/*
 * Registers the app with the guest user repository using a default RegisterAppDto and reports only
 * success or failure, dropping any response value.
 */
package profile.usecase

import app.buttons.logMessage
import app.repositories.ErrorResult
import app.repositories.GuestUserRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import com.weldaria.maker.repositories.entity.RegisterAppDto
import app.result.Result
import app.result.ResultCompletion
import app.logging.ErrorLogger

class RegisterAppUseCase(private val registerRepository: GuestUserRepository) {

    suspend operator fun invoke(): Result<ErrorResult, Unit> {
        val result = try {
            registerRepository.registerApp(RegisterAppDto())
            Result.Success(Unit)
        } catch (t: Throwable) {
            ErrorLogger.logger.log(t)
            Result.Failure(t.toErrorResult())
        }
        // Failures are logged via ErrorLogger first, then their message goes to logMessage and
        // ResultCompletion.complete runs; success needs no extra step.
        when (result) {
            is Result.Failure -> {
                logMessage(result.error.errorMessage())
                ResultCompletion.complete(Unit)
            }
            is Result.Success -> {}
        }
        return result
    }
}
