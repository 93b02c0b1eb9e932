/*
 * Loads the navigation bar configuration from ConfigRepository, converts each DTO to a
 * NavBarScreenItem, and passes the list through ItemMapper.mapItems. The result is always returned
 * as a Result, so normal errors never reach the caller as exceptions. CancellationException is the
 * only throwable that escapes. A failure is logged twice: once as the raw throwable through
 * ErrorLogger, and once as a readable message built from its ErrorResult.
 */
package app.navigation4

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.navigation7.NavBarScreenItem
import app.navigation7.toNavItem
import app.repositories.ConfigRepository
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.exhaustive
import consent.mapping.ItemMapper
import com.weldaria.maker.repositories.remote.dto.config.NavBarConfigDto
import kotlin.coroutines.cancellation.CancellationException

class GetNavigationUseCase(private val repository: ConfigRepository) {

    suspend operator fun invoke(): Result<ErrorResult, List<NavBarScreenItem>> {
        // Any Throwable other than cancellation, including one thrown by mapping, is logged and returned as Result.Failure.
        val result: Result<ErrorResult, List<NavBarScreenItem>> = try {
            // The mapped items are copied into a new ArrayList before being passed to mapItems.
            Result.Success(ItemMapper.mapItems(ArrayList(repository.getNavBarConfig().map(NavBarConfigDto::toNavItem))))
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being turned into a
            // Failure.
            throw e
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            Result.Failure(e.toErrorResult())
        }
        // Failures are additionally reported as a readable message
        when (result) {
            is Result.Failure -> logMessage(result.error.errorMessage()).exhaustive
            is Result.Success -> Unit
        }
        return result
    }
}
