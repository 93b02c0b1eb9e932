/*
 * Fetches the shop's articles for a given preset through the repository and hands them back as a
 * Result. Any error other than cancellation becomes a Failure, which is logged twice: once as the
 * throwable and once as its derived error message.
 */
package shop.usecase

import com.google.android.gms.internal.ads.cl0
import com.google.android.gms.internal.ads.ky
import app.logging.ErrorLogger
import app.buttons.logMessage
import app.nav.model.NavItemList
import app.page.Preset
import app.repositories.ErrorResult
import app.repositories.ShopRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.exhaustive
import kotlin.coroutines.cancellation.CancellationException

class GetShopInfoUseCase(
    private val shopRepository: ShopRepository,
) {
    suspend operator fun invoke(preset: Preset): Result<ErrorResult, NavItemList> {
        // Any throwable from the fetch or the mapping other than cancellation becomes a Failure,
        // so callers get a Result instead of an exception.
        val result: Result<ErrorResult, NavItemList> = try {
            val dto = shopRepository.getArticles(cl0.n(preset), true)
            Result.Success(ky.h(dto))
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation keeps propagating. If the Throwable branch caught
            // it, it would be logged and returned as an ordinary Failure.
            throw e
        } catch (t: Throwable) {
            ErrorLogger.log(t)
            Result.Failure(t.toErrorResult())
        }

        when (result) {
            is Result.Failure -> logMessage(result.error.errorMessage()).exhaustive

            is Result.Success -> Unit
        }

        return result
    }
}
