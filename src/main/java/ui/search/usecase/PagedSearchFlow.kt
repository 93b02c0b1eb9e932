/*
 * Adapts a paging stream whose items are untyped search results into one of BaseItem pairs. Each
 * PagingData from upstream is wrapped with a per-item mapping and emitted again, keeping the Int
 * of each pair unchanged. Collecting this flow collects upstream, so every collector gets its own
 * upstream collection.
 */
package ui.search.usecase

import androidx.paging.PagingData
import androidx.paging.map
import app.search.mapper.SearchDtoMapper
import com.weldaria.maker.repositories.remote.dto.search.galleries.GalleriesSearchDto
import com.weldaria.maker.repositories.remote.dto.search.news.NewsSearchDto
import com.weldaria.maker.repositories.remote.dto.search.players.PlayersSearchDto
import com.weldaria.maker.repositories.remote.dto.search.videos.VideosSearchDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.items.BaseItem
class PagedSearchFlow(
    private val upstream: Flow<PagingData<Pair<Any, Int>>>
) : Flow<PagingData<Pair<BaseItem, Int>>> {

    /**
     * Emissions are forwarded one for one and in upstream order; none is dropped or merged.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<Pair<BaseItem, Int>>>) {
        upstream.collect { pagingData ->
            val mappedPagingData: PagingData<Pair<BaseItem, Int>> =
                pagingData.map {
                    // Only these four DTO types are handled; any other item
                    // throws while its page is mapped.
                    val item = when (val element = it.first) {
                        is NewsSearchDto -> SearchDtoMapper.toNewsItem(element)
                        is GalleriesSearchDto -> SearchDtoMapper.toGalleryItem(element)
                        is VideosSearchDto -> SearchDtoMapper.toVideoItem(element)
                        is PlayersSearchDto -> SearchDtoMapper.toPlayerItem(element)
                        else -> throw Exception()
                    }
                    // Only the first element is converted; the Int travels through as is.
                    item to it.second
                }
            // The mapping is attached to the PagingData rather than run here, so a conversion
            // failure can surface later, when the page is consumed.
            collector.emit(mappedPagingData)
        }
    }
}
