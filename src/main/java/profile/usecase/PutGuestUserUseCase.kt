/*
 * Sends the guest user's language, country, tags and categories to the guest user repository and
 * reports success or an ErrorResult. Locale values are read inside the IO context, and the remote
 * call runs under NonCancellable. Any throwable is logged and converted to a Failure whose message
 * goes to logMessage.
 */
package profile.usecase

import app.buttons.logMessage
import app.fenbevik.LocaleUtils
import app.repositories.ErrorResult
import app.repositories.GuestUserRepository
import app.repositories.PutGuestUserContinuation
import app.repositories.errorMessage
import app.repositories.toErrorResult
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.Result
import app.result.onFailure
import java.util.Locale
import timber.log.Timber

class PutGuestUserUseCase (
    private val guestUserRepository: GuestUserRepository
    ) {
    suspend operator fun invoke(
        tags: List<String>,
        categories: List<String>
    ): Result<ErrorResult,Unit> {
        return withContext<Result<ErrorResult,Unit>>(Dispatchers.IO) {
            try {
                val language = Locale.getDefault().language.lowercase(Locale.ROOT)
                val country = LocaleUtils.getCountryCode()

                withContext(Dispatchers.IO + NonCancellable) {
                    PutGuestUserContinuation(guestUserRepository,language,country,tags,categories).invoke()
                }

                Result.Success(Unit)
            } catch (e: Throwable) {
                Timber.e(e)
                val error = e.toErrorResult()
                Result.Failure(error)
            }
        }.onFailure {
            logMessage(it.errorMessage())
        }
    }
}
