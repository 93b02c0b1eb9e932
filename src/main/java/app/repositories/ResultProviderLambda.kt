package app.repositories

import galvalix.ItemClickListener
import paging.FansPagingSource
import base.BaseRepository

class ResultProviderLambda(
    private val profileSource: MiscellaneousRepository,
    private val flag: Boolean,
    private val onError: ItemClickListener,
) : () -> FansPagingSource {
    private val retryLimit: Int = 10

    /**
     * Each call builds a new FansPagingSource with a retry limit of 10 and the current
     * subscription key.
     */
    override fun invoke() =
        FansPagingSource(
            retryLimit,
            profileSource.subscriptionKey(),
            BaseRepository.cacheControl(flag),
            profileSource.msMiscellaneousApi,
            onError
        )
}
