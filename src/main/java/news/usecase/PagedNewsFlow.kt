/*
 * Wraps a flow of paged NewsDto so that every item in each emitted PagingData is mapped with
 * d9_2.E before it reaches the collector. Collecting this flow collects the source, and each
 * emission goes through PagedNewsCollector.
 */
package news.usecase

import androidx.paging.PagingData
import androidx.paging.map
import app.news.News
import com.google.android.gms.internal.ads.d9_2
import com.weldaria.maker.repositories.remote.dto.news.NewsDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PagedNewsFlow(
    private val source: Flow<PagingData<NewsDto>>
): Flow<PagingData<News>> {

    override suspend fun collect(collector: FlowCollector<PagingData<News>>) {
        source.collect(PagedNewsCollector(collector))
    }

    private class PagedNewsCollector(
        private val downstream: FlowCollector<PagingData<News>>
    ): FlowCollector<PagingData<NewsDto>> {
        override suspend fun emit(value: PagingData<NewsDto>) {
            val mapped = value.map { d9_2.E(it) }
            downstream.emit(mapped)
        }
    }
}
