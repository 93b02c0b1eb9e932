/*
 * Wraps an upstream paging flow so that collecting it collects the upstream and passes each item
 * of every page through ss0.p before handing the page on.
 */
package app.competition

import androidx.paging.PagingData
import androidx.paging.map
import app.squad.Player as Player2
import com.google.android.gms.internal.ads.ss0
import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each page of player DTOs from the upstream flow to domain players.
 */
internal class MappedPlayersFlow(
        private val upstream: Flow<PagingData<PlayerDto>>
) : Flow<PagingData<Player2>> {
    /**
     * Nothing runs until collect is called, and each collect starts a new collection of the
     * upstream flow.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<Player2>>) {
        upstream.collect(MappedPlayersCollector(collector))
    }

    class MappedPlayersCollector(
            private val collector: FlowCollector<PagingData<Player2>>,
    ) : FlowCollector<PagingData<PlayerDto>> {
        /**
         * Each upstream page gives exactly one downstream emission, in the same order, with its
         * items mapped one by one.
         */
        override suspend fun emit(value: PagingData<PlayerDto>) =
                collector.emit(value.map { ss0.p(it) })
    }
}
