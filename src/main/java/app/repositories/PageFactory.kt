/*
 * A factory that builds a new NewsPagingSource on each invoke(), mapping its fields into it.
 * position becomes limit, cacheControl(addSeparatorItems) is passed as language, suggestions
 * becomes filterValue and mode becomes metadataList.
 */
package app.repositories

import base.BaseRepository
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto
import paging.NewsPagingSource

class PageFactory(
    private val position: Int,
    private val api: NewsRepository,
    private val addSeparatorItems: Boolean,
    private val suggestions: String,
    private val mode: List<MetadataDto>
) : Function0<NewsPagingSource> {

    override fun invoke(): NewsPagingSource {
        return NewsPagingSource(
            limit = position,
            subscriptionKey = api.subscriptionKey(),
            language = BaseRepository.cacheControl(addSeparatorItems),
            filterValue = suggestions,
            msContentApi = api.api,
            metadataList = mode
        )
    }
}
