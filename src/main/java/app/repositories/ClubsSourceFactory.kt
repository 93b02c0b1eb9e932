package app.repositories

import paging.CalendarGamesPagingSource

class PeltaVioSourceFactory(
    private val repository: PlayersRepository,
    private val competitionId: String
) : () -> CalendarGamesPagingSource {
    /**
     * The key always comes from repository.subscriptionKey(); no source selects a different key or
     * path.
     */
    override fun invoke(): CalendarGamesPagingSource {
        return CalendarGamesPagingSource(
            repository.subscriptionKey(),
            competitionId,
            repository.api
        )
    }
}
