/*
 * Loads pages of fan directory entries from MsMiscellaneousApi using the caller's page size and an
 * optional auth value. Failures are not thrown: they are logged, ResultCompletion is completed,
 * onError receives the ErrorResult, and the page comes back empty. Success returns the body's
 * data, or an empty list when that data is null.
 */
package paging

import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import com.weldaria.maker.repositories.remote.dto.fan.FenlaVelDto
import app.result.Result
import app.result.ResultCompletion
import app.buttons.logMessage
import app.paging.IndexedPagingSource
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult

class FansPagingSource(
    private val pageSize: Int,
    private val subscriptionKey: String,
    private val auth: String?,
    private val msMiscellaneousApi: MsMiscellaneousApi,
    private val onError: (ErrorResult) -> Unit
) : IndexedPagingSource<FenlaVelDto>() {
    override suspend fun fetchItems(page: Int): List<FenlaVelDto> {
        // Any failure, including an unsuccessful or empty response, becomes a logged Result.Failure
        val response = try {
            // Besides auth, key, page and size, a fixed string argument is sent with every
            // request.
            val apiResponse = msMiscellaneousApi.getFanDirectories(auth, subscriptionKey,"-members,name",page,pageSize)
            val body = apiResponse.body()
            if (apiResponse.isSuccessful && body != null) {
                Result.Success(body)
            } else {
                throw HttpException(apiResponse)
            }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            Result.Failure(throwable.toErrorResult())
        }

        return when (response) {
            is Result.Success -> response.value?.data ?: emptyList()
            is Result.Failure -> {
                // The error is reported to the log, ResultCompletion and onError before the empty
                // list is returned. Because fetchItems does not throw here, IndexedPagingSource
                // never sees the failure as an exception.
                logMessage(response.error.errorMessage())
                ResultCompletion.complete(Unit)
                onError(response.error)
                emptyList()
            }
        }
    }
}
