/*
 * Flow adapter that turns a stream of paged games DTOs into a stream of paged GamesItem values.
 */
package app.players.usecase

import androidx.paging.PagingData
import androidx.paging.map
import games.GamesItem
import com.weldaria.maker.repositories.remote.dto.players.games.GamesItemDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PagingDataMapFlow(private val upstream: Flow<PagingData<GamesItemDto>>) : Flow<PagingData<GamesItem>> {

    override suspend fun collect(collector: FlowCollector<PagingData<GamesItem>>) {
        // Each collection subscribes to upstream again and wraps the downstream collector, so
        // nothing runs until collect is called.
        upstream.collect(PagingDataMapCollector(collector))
    }

    private class PagingDataMapCollector<T>(private val collector: FlowCollector<PagingData<GamesItem>>) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // PagingData.map applies GamesItemPagingMapper.map to every item, and each mapped page
            // set is forwarded downstream.
            val data = (value as PagingData<GamesItemDto>).map(GamesItemPagingMapper::map)
            collector.emit(data)
        }
    }
}
