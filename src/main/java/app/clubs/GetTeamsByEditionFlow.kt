/*
 * Collecting this flow collects upstream pages of TeamEditionDto and emits each page with its
 * items mapped to TeamEdition by EditionMapper.
 */
package app.clubs

import androidx.paging.PagingData
import androidx.paging.map
import app.squad.TeamEdition
import com.weldaria.maker.repositories.remote.dto.teams.TeamEditionDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetTeamsByEditionFlow(
    private val upstream: Flow<PagingData<TeamEditionDto>>
) : Flow<PagingData<TeamEdition>> {

    override suspend fun collect(collector: FlowCollector<PagingData<TeamEdition>>) {
        return upstream.collect(collector.getEditionMappingCollector())
    }

}

private fun FlowCollector<PagingData<TeamEdition>>.getEditionMappingCollector(): FlowCollector<PagingData<TeamEditionDto>> {
    return object : FlowCollector<PagingData<TeamEditionDto>> {
        override suspend fun emit(value: PagingData<TeamEditionDto>) {
            // Each item gets a new EditionMapper. Emitting suspends until the outer collector
            // takes the page, so pages keep the upstream order.
            this@getEditionMappingCollector.emit(value.map { EditionMapper(it).map() })
        }
    }
}
