/*
 * Loads the country list from the profile repository and maps it to CountryOptions, returning a
 * Result; a throw from either the request or toCountryOptions becomes a Failure that is logged,
 * sent to logMessage and followed by ResultCompletion.complete before being returned unchanged.
 */
package profile.usecase

import app.buttons.logMessage
import app.repositories.ErrorResult
import app.repositories.ProfileRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.ResultCompletion
import country.CountryOptions
import country.toCountryOptions
import app.logging.ErrorLogger

class GetCountriesUseCase(private val countriesRepository: ProfileRepository) {

    suspend operator fun invoke(): Result<ErrorResult, CountryOptions> {
        val result = try {
            val countriesDto = countriesRepository.getCountries()
            Result.Success(countriesDto.toCountryOptions())
        } catch (e: Throwable) {
            ErrorLogger.logger.log(e)
            Result.Failure(e.toErrorResult())
        }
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
