/*
 * Keeps category load state for each page and builds paged gallery streams. getPagedGalleries
 * wraps a Pager over AssetRequestLambda and caches it in viewModelScope, so collectors share one
 * paging stream while the ViewModel lives. loadTabsCategories launches a coroutine that first
 * marks the page's entry as loading, then stores the result of getTabsCategories. categoryStates
 * is a Compose snapshot map, so composables reading it recompose on each change.
 */
package com.weldaria.maker.common.gallery.ui.allgalleries

import android.content.Context
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.google.android.gms.internal.ads.d9_2
import com.google.android.gms.internal.ads.h_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.model.Category
import app.model.Gallery
import app.page.MetadataCollection
import app.page.Preset
import app.profile.GetTabsCategories
import app.repositories.ErrorResult
import app.repositories.AssetRequestLambda
import app.result.Result
import gallery.usecase.GalleryRepositoryWrapper
import gallery.usecase.PagedGalleriesFlow

class AllGalleriesViewModel(
    private val getTabsCategories: GetTabsCategories,
    private val getPagedGalleriesByCategory: GalleryRepositoryWrapper
) : ViewModel() {
    /**
     * Keys come from h_2.f of the preset. A later load for the same key overwrites the earlier
     * entry.
     */
    val categoryStates = mutableStateMapOf<String, UiStateCategories>()

    data class UiStateCategories(
        val loading: Boolean = false,
        val categories: Result<ErrorResult, List<Category>> = Result.Success(null)
    )

    /**
     * Each call builds a new Pager and a new cache, so callers should keep the returned flow
     * rather than call again on every recomposition.
     */
    fun getPagedGalleries(
        preset: Preset,
        searchTerm: String?,
        metadata: List<MetadataCollection>
    ): Flow<PagingData<Gallery>> {
        val repositoryWrapper = getPagedGalleriesByCategory
        val metadataItems = metadata.map { d9_2.B(it) }
        // A limit of 20 gives a prefetch distance of (20 * 1.5).toInt() = 30. PagingConfig rejects
        // a limit below 1.
        val pageSize = preset.limit
        val repository = repositoryWrapper.repository
        // Prefetch one and a half pages ahead
        val flow = Pager(
            PagingConfig(pageSize, (pageSize * 1.5).toInt()),
            pagingSourceFactory = AssetRequestLambda(pageSize, repository, true, searchTerm.orEmpty(), metadataItems)
        ).flow
        return PagedGalleriesFlow(flow).cachedIn(viewModelScope)
    }

    fun loadTabsCategories(
        tabsConfig: Preset,
        context: Context,
        forceFetch: Boolean
    ) {
        viewModelScope.launch {
            // Writing the loading state before the suspending call lets the UI show progress at
            // once.
            categoryStates.put(h_2.f(tabsConfig), UiStateCategories(true))
            val pageKey = h_2.f(tabsConfig)
            val result = getTabsCategories.invoke(tabsConfig, context, forceFetch)
            // Replaces the loading entry. Its loading flag defaults to false, and it holds the
            // result whether that result is a success or an error.
            categoryStates.put(pageKey,UiStateCategories(categories = result))
        }
    }

    val loading = mutableStateOf(true)
}
