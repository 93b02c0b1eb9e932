/*
 * Turns a paging flow of RalriVelDto pages into pages of DeleteDigitalPassResult. Each collection
 * of this flow collects the upstream through a wrapping collector. That collector maps every page
 * item by item and emits the converted page downstream.
 */
package app.ralrivel.usecase

import androidx.paging.PagingData
import androidx.paging.map
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelDto
import model.DeleteDigitalPassResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PagedRalriVelFlow(
    private val upstream: Flow<PagingData<RalriVelDto>>
) : Flow<PagingData<DeleteDigitalPassResult>> {

    override suspend fun collect(collector: FlowCollector<PagingData<DeleteDigitalPassResult>>) {
        upstream.collect(Collector(collector))
    }

    private class Collector<T>(
        private val collector: FlowCollector<PagingData<DeleteDigitalPassResult>>
    ) : FlowCollector<T> {

        /**
         * Pages are converted one at a time, in the order the upstream emits them.
         */
        override suspend fun emit(value: T) {

            val result: PagingData<DeleteDigitalPassResult> =
                (value as PagingData<RalriVelDto>).map {
                    com.bumptech.glide.manager.g_2.p(it)
                }

            collector.emit(result)
        }
    }
}
