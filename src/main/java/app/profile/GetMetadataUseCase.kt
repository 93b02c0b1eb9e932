/*
 * Fetches metadata for one id and returns a single MetadataCollection in a Result. Any thrown
 * error is logged and converted into an ErrorResult failure.
 */
package app.profile

import app.buttons.logMessage
import app.collections.firstMetadata
import app.logging.ErrorLogger
import app.page.MetadataCollection
import app.repositories.ErrorResult
import app.repositories.RelatedContentRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.onFailure
import com.google.android.gms.internal.ads.d9_2

class GetMetadataUseCase(private val metadataRepository: RelatedContentRepository)  {
    suspend operator fun invoke(id:String): Result<ErrorResult, MetadataCollection> = try {
        // The repository response goes through d9_2.C, and firstMetadata reduces its data to one
        // collection. Anything thrown along the way lands in the catch below.
        Result.Success(d9_2.C(metadataRepository.getMetadata(id)).data.firstMetadata())
    } catch (e: Throwable) {
        ErrorLogger.log(e)
        Result.Failure(e.toErrorResult())
    }.onFailure { logMessage(it.errorMessage()) }
}
