/*
 * Loads one page of magazines per fetchItems call from getMagazines, filtered by an optional
 * category value. It never throws on a failed fetch; it returns an empty page instead. Every
 * failure except cancellation is logged and mapped to an ErrorResult, then
 * ResultCompletion.complete is called and onError receives that error. Callers therefore learn of
 * failures through the callback, not through an exception.
 */
package paging

import app.paging.IndexedPagingSource
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.magazine.MagazineDto
import app.buttons.logMessage
import app.result.Result
import app.result.ResultCompletion
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

class MagazinesPagingSource(
  private val limit: Int,
  private val subscriptionKey: String,
  private val language: String?,
  private val filterValue: String?,
  private val msContentApi: MsContentApi,
  val onError: (ErrorResult) -> Unit
) : IndexedPagingSource<MagazineDto>() {

  private val filterKey = "category"

  override suspend fun fetchItems(page: Int): List<MagazineDto> {
    val filterList = mutableListOf<FilterDto>()
    if (filterValue != null && filterValue.isNotEmpty()) {
      filterList.add(FilterDto(filterKey, "in", filterValue))
    }
    // Any failure, including a non-successful response, is logged and mapped to an error result
    val result = try {
      val response = msContentApi.getMagazines(
        headerCacheControl = language.orEmpty(),
        paramQuerySubscriptionKey = subscriptionKey,
        paramQueryPageNumber = page,
        paramQueryPageSize = limit,
        paramQuerySort = "-publishedAt",
        paramQueryParams = filterList.encodeQueryMap()
      )
      val body = if (response.isSuccessful) response.body() else null
      if (body == null) throw HttpException(response)
      Result.Success(body)
    } catch (cancellation: CancellationException) {
      throw cancellation
    } catch (throwable: Throwable) {
      Timber.e(throwable)
      Result.Failure(throwable.toErrorResult())
    }
    return when (result) {
      is Result.Success -> result.value?.data.orEmpty()
      is Result.Failure -> {
        logMessage(result.error.errorMessage())
        // The empty list stands in for the failed page; completion runs before onError receives
        // the mapped error.
        emptyList<MagazineDto>().also {
          ResultCompletion.complete(Unit)
          onError(result.error)
        }
      }
    }
  }
}
