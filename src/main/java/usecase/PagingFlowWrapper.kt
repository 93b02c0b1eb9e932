package usecase

import androidx.paging.PagingData
import androidx.paging.map
import app.model.VideoItem
import com.google.android.gms.internal.ads.i2_2
import com.weldaria.maker.repositories.remote.dto.video.VideoDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps every page of video DTOs coming from upstream into videos, in the same order. */
class PagingFlowWrapper(private val upstream: Flow<PagingData<VideoDto>>) : Flow<PagingData<VideoItem>> {
    override suspend fun collect(collector: FlowCollector<PagingData<VideoItem>>) {
        upstream.collect { value -> collector.emit(value.map { i2_2.o(it) }) }
    }
}
