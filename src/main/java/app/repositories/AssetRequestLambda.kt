package app.repositories

import base.BaseRepository
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto
import paging.GalleryPagingSource

/**
 * Each invoke builds a new GalleryPagingSource from the captured arguments. subscriptionKey() is read at
 * that moment, not at construction.
 */
class AssetRequestLambda(
    private val pageIndex: Int,
    private val bookedGalleriesRepository: GalleryRepository,
    private val filtered: Boolean,
    private val storeSession: String,
    private val metadata: List<MetadataDto>
) : Function0<GalleryPagingSource> {
    override fun invoke(): GalleryPagingSource {
        return GalleryPagingSource(
            limit = pageIndex,
            language = BaseRepository.cacheControl(filtered),
            subscriptionKey = bookedGalleriesRepository.subscriptionKey(),
            filterValue = storeSession,
            msAssetsApi = bookedGalleriesRepository.assetsApi,
            metadataList = metadata
        )
    }
}
