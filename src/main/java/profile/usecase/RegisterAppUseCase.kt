package profile.usecase

import buttons.logMessage
import app.repositories.ErrorResult
import app.repositories.GuestUserRepository
import repositories.errorMessage
import repositories.toErrorResult
import com.weldaria.maker.repositories.entity.RegisterAppDto
import either.Result
import either.ResultCompletion
import logging.ErrorLogger

class RegisterAppUseCase(private val registerRepository: GuestUserRepository) {

    suspend operator fun invoke(): Result<ErrorResult, Unit> {
        // Only completion matters here, because the call's return value is discarded and success
        // is reported as Unit.
        val result = try {
            registerRepository.registerGuestApp(RegisterAppDto(0))
            Result.Success(Unit)
        } catch (t: Throwable) {
            ErrorLogger.logger.log(t)
            Result.Failure(toErrorResult(t))
        }
        when (result) {
            is Result.Failure -> {
                logMessage(errorMessage(result.error))
                ResultCompletion.complete(Unit)
            }
            is Result.Success -> {}
        }
        return result
    }
}
