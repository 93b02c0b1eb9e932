/*
 * Converts a paging flow of gallery DTOs into one of domain galleries as values arrive. Each
 * collect call collects upstream anew, wrapping the downstream collector in
 * PagedGalleriesCollector, which maps every emitted PagingData and forwards it straight away.
 */
package gallery.usecase

import androidx.paging.PagingData
import androidx.paging.map
import app.mappers.GalleryMapper
import app.model.Gallery
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every page of gallery DTOs coming from upstream into domain galleries
class PagedGalleriesFlow(private val upstream: Flow<PagingData<GalleryDto>>) :
    Flow<PagingData<Gallery>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Gallery>>) {
        upstream.collect(PagedGalleriesCollector(collector))
    }

    private class PagedGalleriesCollector(private val downstream: FlowCollector<PagingData<Gallery>>) :
        FlowCollector<PagingData<GalleryDto>> {
        override suspend fun emit(value: PagingData<GalleryDto>) {
            // PagingData.map applies GalleryMapper.toGallery to each item of the page.
            val newValue = value.map { GalleryMapper.toGallery(it) }
            downstream.emit(newValue)
        }
    }
}
