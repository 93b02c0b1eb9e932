/*
 * Fetches metadata items for an id using the given page and encoding strings. Each item is passed
 * through d9_2.A and the results are collected into a list returned in a Result. Thrown errors are
 * logged and returned as an ErrorResult failure.
 */
package app.profile

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.page.MetadataCollection
import app.repositories.ErrorResult
import app.repositories.MetadatasRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.onFailure
import com.google.android.gms.internal.ads.d9_2

class GetMetadatasUseCase(private val metadataListRepository: MetadatasRepository) {
    suspend operator fun invoke(
        id: String,
        page: String,
        encoding: String,
    ): Result<ErrorResult, List<MetadataCollection>> = try {
        val response = metadataListRepository.getMetadatas(id, page, encoding)
        Result.Success(mutableListOf<MetadataCollection>().apply {
            // A null data field gives an empty success list rather than a failure. Items keep the
            // response order.
            response.data?.forEach { metadataItemDto ->
                add(d9_2.A(metadataItemDto))
            }
        })
    } catch (e: Throwable) {
        ErrorLogger.log(e)
        Result.Failure(e.toErrorResult())
    }.onFailure { logMessage(it.errorMessage()) }
}
