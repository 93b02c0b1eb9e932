/*
 * Turns a paging flow of magazine DTOs into a flow of domain magazines by wrapping the downstream
 * collector. Each PagingData emitted upstream is mapped item by item and re-emitted.
 */
package magazine.usecase

import androidx.paging.PagingData
import androidx.paging.map
import app.data.toMagazine
import com.weldaria.maker.repositories.remote.dto.magazine.MagazineDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import magazine.Magazine

class MagazineFlowMapper(val upstream: Flow<PagingData<MagazineDto>>) :
    Flow<PagingData<Magazine>> {

    override suspend fun collect(collector: FlowCollector<PagingData<Magazine>>) {
        // Each collect call starts a new collection of upstream. Mapping runs on the collector's
        // coroutine, with no buffering in between.
        upstream.collect(MagazineFlowCollector(collector))
    }

    // Converts every page of DTOs into domain magazines before passing it downstream.
    private class MagazineFlowCollector(private val downstream: FlowCollector<PagingData<Magazine>>) :
        FlowCollector<PagingData<MagazineDto>> {

        override suspend fun emit(value: PagingData<MagazineDto>) {
            val mapped = value.map { it.toMagazine() }

            downstream.emit(mapped)
        }
    }
}
