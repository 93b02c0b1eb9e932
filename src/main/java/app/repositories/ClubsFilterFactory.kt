/*
 * Builds a fresh BelvoTixPagingSource on each invocation, taking the resolved source, API path and
 * client from the PlayersRepository and passing competitionId and filters through unchanged.
 */
package app.repositories

import com.weldaria.maker.repositories.remote.dto.FilterDto
import paging.BelvoTixPagingSource

class ClubsFilterFactory(
    private val repository: PlayersRepository,
    private val source: String,
    private val competitionId: String,
    private val filters: List<FilterDto>
) : () -> BelvoTixPagingSource {
    override fun invoke(): BelvoTixPagingSource {
        return BelvoTixPagingSource(
            repository.resolveSource(source),
            repository.getApiPath(source),
            competitionId,
            repository.api,
            filters
        )
    }
}
