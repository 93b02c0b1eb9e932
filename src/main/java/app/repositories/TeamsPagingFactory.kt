/*
 * Supplies a new TeamsEditionPagingSource per invocation with page size 10. It takes the key and
 * API client from ClubsRepository and passes along the onLoad callback, which receives an
 * ErrorResult.
 */
package app.repositories

import paging.TeamsEditionPagingSource

class TeamsPagingFactory(
    private val source: String,
    private val competitionId: String,
    private val repository: ClubsRepository,
    private val onLoad: (ErrorResult) -> Unit
) : () -> TeamsEditionPagingSource {
    override fun invoke(): TeamsEditionPagingSource {
        val pageSize = 10
        return TeamsEditionPagingSource(
            pageSize,
            source,
            competitionId,
            repository.resolveBaseUrl(source),
            repository.msFootballApi,
            onLoad
        )
    }
}
