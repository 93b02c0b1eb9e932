/*
 * Fetches the app's language list from LanguageRepository and passes it, with the selected locale,
 * to ss0.o, wrapping the outcome in Result. Any Throwable from the fetch or the mapping is logged
 * and returned as a Failure, so callers never see an exception. Unlike the other use cases here, a
 * failure does no further logging and does not signal ResultCompletion.
 */
package app.usecases

import app.logging.ErrorLogger
import app.repositories.ErrorResult
import app.repositories.LanguageRepository
import app.repositories.toErrorResult
import app.model.Language
import app.result.Result
import com.google.android.gms.internal.ads.ss0

class GetAppLanguagesUseCase(
    private val languageRepository: LanguageRepository,
) {
    /**
     * The method suspends while the repository call runs. selectedLocale is used only in the
     * mapping step, not in the fetch.
     */
    suspend operator fun invoke(selectedLocale: String): Result<ErrorResult, List<Language>> {
        return try {
            val languages = languageRepository.getAppLanguages()
            // Maps the response to the domain languages for the selected locale
            Result.Success(ss0.o(languages, selectedLocale))
        } catch (exception: Throwable) {
            ErrorLogger.log(exception)
            Result.Failure(exception.toErrorResult())
        }
    }
}
