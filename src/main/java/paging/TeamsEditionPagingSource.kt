/*
 * Loads one page of teams for an edition from the paginated teams endpoint, choosing the client or
 * master API path from the source string. fetchItems calls fetchTeams and wraps the outcome in
 * Result. An error status or a missing body becomes an HttpException. That exception is logged,
 * converted to an ErrorResult and handed to onError, and the page resolves to an empty list.
 * Cancellation is rethrown instead, so coroutine cancellation still propagates.
 */
package paging

import config.ConnectionMode
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.logging.ErrorLogger
import app.result.Result
import app.result.ResultCompletion
import app.paging.IndexedPagingSource
import app.buttons.logMessage
import com.weldaria.maker.repositories.remote.api.MsFootballApi
import com.weldaria.maker.repositories.remote.dto.teams.TeamEditionDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamsEditionDto
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

class TeamsEditionPagingSource(
    private val pageSize: Int,
    private val source: String,
    private val editionId: String,
    private val subscriptionKey: String,
    private val msFootballApi: MsFootballApi,
    private val onError: (errorResult: ErrorResult) -> Unit
) : IndexedPagingSource<TeamEditionDto>() {

    /**
     * Failures other than cancellation never reach the caller as exceptions. They are logged,
     * reported and passed to onError, and the page comes back empty.
     */
    override suspend fun fetchItems(pageIndex: Int): List<TeamEditionDto> {
        val result = try {
            Result.Success(fetchTeams(pageIndex))
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            ErrorLogger.logError(exception)
            Result.Failure(exception.toErrorResult())
        }
        return when (result) {
            is Result.Success -> {
                // A successful response whose inner data is null yields an empty page, not a
                // failure.
                result.data?.data.orEmpty()
            }
            is Result.Failure -> {
                logMessage(result.error.errorMessage())
                // ResultCompletion is completed with Unit before onError runs, so both happen on
                // every failed page.
                ResultCompletion.complete(Unit)
                onError(result.error)
                emptyList()
            }
        }
    }

    private suspend fun fetchTeams(page: Int): TeamsEditionDto {
        // Client sources use the regular football API, all others the master one.
        val response: Response<TeamsEditionDto> = if (source.lowercase() == ConnectionMode.CLIENT.getType()) {
            msFootballApi.getTeamsByEditionPaginated(
                apiClientOrMaster = "makerapp/msfootball/api/app/", id = editionId, page = page, pageSize = pageSize,
                apiClientOrMasterSubscriptionKey = subscriptionKey
            )
        } else {
            msFootballApi.getTeamsByEditionPaginated(
                apiClientOrMaster = "makerapp/msmasterfootball/api/app/", id = editionId, page = page, pageSize = pageSize,
                apiClientOrMasterSubscriptionKey = subscriptionKey
            )
        }
        // A successful status with a null body is handled the same as an error status, and
        // fetchItems catches either HttpException.
        return if (response.isSuccessful()) {
            response.body() ?: throw HttpException(response)
        } else {
            throw HttpException(response)
        }
    }
}
