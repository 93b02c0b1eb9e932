/*
 * Acts as a no-argument function, so it can be passed where a paging-source factory is expected.
 * Each invocation builds a new VideoPagingSource from the stored arguments and the repository's
 * API and key.
 */
package app.repositories

import com.weldaria.maker.repositories.remote.dto.page.MetadataDto
import base.BaseRepository
import paging.VideoPagingSource

internal class VideoPageLoader(
    private val videoRepository: VideoRepository,
    private val useCache: Boolean,
    private val pageIndex: Int,
    private val categoryId: String,
    private val metadataList: List<MetadataDto>,
) : () -> VideoPagingSource {
    override fun invoke() = VideoPagingSource(
        pageSize = pageIndex,
        subscriptionKey = videoRepository.subscriptionKey(),
        editionId = BaseRepository.cacheControl(useCache),
        categoryIds = categoryId,
        msContentApi = videoRepository.msContentApi,
        metadataList = metadataList,
    )
}
