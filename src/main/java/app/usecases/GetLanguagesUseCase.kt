/*
 * Requests a language by a list of ids from LanguageRepository, casts the response to LanguageDto
 * and maps it with ss0.n into one Language. Any Throwable is logged and returned as a Failure,
 * with no ResultCompletion signal.
 */
package app.usecases

import app.logging.ErrorLogger
import app.model.Language
import app.repositories.ErrorResult
import app.repositories.LanguageRepository
import app.repositories.toErrorResult
import app.result.Result
import com.weldaria.maker.repositories.remote.dto.languages.LanguageDto
import com.google.android.gms.internal.ads.ss0
import java.util.ArrayList

class GetLanguagesUseCase(
    private val languageRepository: LanguageRepository,
) {
    suspend operator fun invoke(languageIds: ArrayList<String>): Result<ErrorResult, Language> {
        return try {
            // If the repository result is not a LanguageDto, the cast below throws, and the catch
            // returns that as a Failure.
            val languages = languageRepository.getLanguage(languageIds)
            // Maps the response to the domain language
            Result.Success(ss0.n(languages as LanguageDto))
        } catch (exception: Throwable) {
            ErrorLogger.log(exception)
            Result.Failure(exception.toErrorResult())
        }
    }
}
