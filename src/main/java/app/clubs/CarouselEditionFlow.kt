/*
 * Turns a paged flow of TeamEditionDto into paged TeamEdition for the carousel. Collecting this
 * flow collects the upstream through a wrapping collector, which maps each page and emits it again
 * downstream.
 */
package app.clubs

import androidx.paging.PagingData
import androidx.paging.map
import app.squad.TeamEdition
import com.weldaria.maker.repositories.remote.dto.teams.TeamEditionDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CarouselEditionFlow(
    private val upstream: Flow<PagingData<TeamEditionDto>>
) : Flow<PagingData<TeamEdition>> {

    override suspend fun collect(collector: FlowCollector<PagingData<TeamEdition>>) {
        return upstream.collect(collector.getCarouselEditionMappingCollector())
    }

}

private fun FlowCollector<PagingData<TeamEdition>>.getCarouselEditionMappingCollector(): FlowCollector<PagingData<TeamEditionDto>> {
    return object : FlowCollector<PagingData<TeamEditionDto>> {
        override suspend fun emit(value: PagingData<TeamEditionDto>) {
            // Each item in the page gets its own CarouselEditionMapper. The mapped page then goes
            // to the outer collector, so downstream only ever sees TeamEdition.
            this@getCarouselEditionMappingCollector.emit(value.map { CarouselEditionMapper(it).map() })
        }
    }
}
