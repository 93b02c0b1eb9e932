/*
 * Saves a language through the language repository and returns Success(Unit), or a Failure after
 * logging the throwable, with no second message log.
 */
package app.usecases

import app.logging.ErrorLogger
import app.repositories.LanguageRepository
import app.repositories.toErrorResult
import app.result.Result

class SaveUserLanguageUseCase(
    private val languageRepository: LanguageRepository
) {
    suspend operator fun invoke(language: String) = try {
        languageRepository.saveLanguage(language)
        Result.Success(Unit)
    } catch (error: Throwable) {
        ErrorLogger.logError(error)
        Result.Failure(error.toErrorResult())
    }
}
