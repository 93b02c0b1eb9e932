package app.repositories

import paging.CalendarGamesPagingSource

/**
 * Paging source factory of a team's calendar: each call builds a fresh source for the team's
 * games with the repository's subscription key.
 */
class ClubsSourceFactory(
    private val repository: PlayersRepository,
    private val teamId: String
) : () -> CalendarGamesPagingSource {
    override fun invoke(): CalendarGamesPagingSource =
        CalendarGamesPagingSource(repository.subscriptionKey(), teamId, repository.api)
}
