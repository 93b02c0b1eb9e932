/*
 * Fetches products from the repository, maps them with DtoMapper into SessionData, stores that in
 * the AppSession and returns it. A failure is logged twice, once as the exception and once as its
 * error message, before ResultCompletion.complete is called.
 */
package app.usecases

import app.model.AppSession
import app.repositories.ConfigRepository
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.buttons.logMessage
import app.data.DtoMapper
import app.logging.ErrorLogger
import app.result.Result
import app.result.Result.Failure
import app.result.Result.Success
import app.result.ResultCompletion
import app.products.SessionData

class GetProductsUseCase(private val cache: AppSession, private val repository: ConfigRepository) {
    suspend operator fun invoke(): Result<ErrorResult, SessionData> {
        val result: Result<ErrorResult, SessionData> = try {
            val products = with(DtoMapper) { repository.getProducts().toProductModel() }
            // The session is updated only after mapping succeeds, so a thrown exception leaves the
            // previously cached products in place.
            cache.products = products
            Success(products)
        } catch (exception: Throwable) {
            ErrorLogger.error(exception)
            Failure(exception.toErrorResult())
        }
        (result as? Failure)?.run {
            logMessage(error.errorMessage())
            ResultCompletion.complete(Unit)
        }
        return result
    }
}
