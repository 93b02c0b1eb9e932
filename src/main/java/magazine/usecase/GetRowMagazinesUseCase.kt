/*
 * Loads a row of magazines for a page preset from the repository and wraps the mapped outcome in a
 * Result. A failure is turned into an ErrorResult, and it is logged twice: once as a Throwable
 * through ErrorLogger and once as a message.
 */
package magazine.usecase

import app.buttons.logMessage
import app.data.toMagazines
import app.page.Preset
import app.repositories.ErrorResult
import app.repositories.MagazineRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.logging.ErrorLogger
import magazine.Magazines
import app.result.Result
import app.result.exhaustive
import kotlin.coroutines.cancellation.CancellationException

class GetRowMagazinesUseCase(private val magazineRepository: MagazineRepository) {

    /**
     * Never throws except to propagate coroutine cancellation: any other Throwable from the
     * repository call or from toMagazines is logged and returned as Failure.
     */
    suspend operator fun invoke(preset: Preset): Result<ErrorResult, Magazines> {
        val result = try {
            // The preset supplies only the limit and the category. The third argument is always
            // true here.
            val dataResult = magazineRepository.getRowMagazines(
                preset.limit, preset.category, true
            ).toMagazines()

            Result.Success(dataResult)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            Result.Failure(e.toErrorResult())
        }
        // also returns the result unchanged. It only adds the message log for failures, and
        // Success passes through silently.
        return result.also {
            when (it) {
                is Result.Failure -> logMessage(it.error.errorMessage()).exhaustive
                is Result.Success -> Unit
            }
        }
    }
}
