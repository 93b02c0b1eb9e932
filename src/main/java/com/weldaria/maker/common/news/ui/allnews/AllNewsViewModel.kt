/*
 * Backs an all-news screen with paged news streams and per-preset tab category state. pagedNews
 * builds a cached paging flow from the preset's page size, an optional slug and converted
 * metadata. loadTabsCategories fills categoryStates in two writes, first a loading marker and then
 * the result, so Compose readers see both stages.
 */
package com.weldaria.maker.common.news.ui.allnews

import android.content.Context
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.Pager
import androidx.paging.cachedIn
import app.profile.GetTabsCategories
import app.profile.ProfileSourceHolder
import com.google.android.gms.internal.ads.d9_2
import com.google.android.gms.internal.ads.h_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.model.Category
import app.news.News
import app.page.MetadataCollection
import app.page.Preset
import news.usecase.NewsRepositoryHolder
import news.usecase.PagedNewsFlow
import app.repositories.ErrorResult
import app.repositories.PageFactory
import app.result.Result

class AllNewsViewModel(
    getCategories: ProfileSourceHolder,
    getTabsCategories: GetTabsCategories,
    getPagedNewsByCategory: NewsRepositoryHolder,
) : ViewModel() {
    private val tabsCategories = getTabsCategories
    private val pagedNewsByCategory = getPagedNewsByCategory
    val loading = mutableStateOf(true)
    /**
     * Keyed by the string h_2.f derives from a preset; each entry is replaced, never mutated.
     */
    val categoryStates: SnapshotStateMap<String, UiStateCategories> = mutableStateMapOf()


    /**
     * Each call builds a new Pager and cache, so callers should keep the returned flow. A limit of
     * 20 gives a prefetchDistance of 30, and a null slug is passed as an empty string.
     */
    fun pagedNews(preset: Preset, slug: String?, metadata: List<MetadataCollection>): Flow<PagingData<News>> {
        val convertedMetadata = metadata.map { d9_2.B(it) }
        val pageSize = preset.limit
        val repository = pagedNewsByCategory.repository
        val request = Pager(
            config = PagingConfig(
                pageSize = pageSize,
                prefetchDistance = (pageSize * 1.5f).toInt(),
            ),
            pagingSourceFactory = PageFactory(pageSize, repository, true, slug.orEmpty(), convertedMetadata)
        ).flow

        return PagedNewsFlow(request).cachedIn(viewModelScope)
    }


    fun loadTabsCategories(preset: Preset, context: Context, enableDebug: Boolean) {
        viewModelScope.launch {
            val key = h_2.f(preset)
            // Repeated calls for the same key overwrite each other, and whichever finishes last
            // wins.
            categoryStates[key] = UiStateCategories(loading = true)
            val getResult: Result<ErrorResult, List<Category>> = tabsCategories(preset, context, enableDebug)
            categoryStates[key] = UiStateCategories(loading = false, categories = getResult)
        }
    }

    /**
     * The defaults, not loading with Success(null), mean no categories have been fetched yet.
     */
    data class UiStateCategories(
        val loading: Boolean = false,
        val categories: Result<ErrorResult, List<Category>> = Result.Success(null)
    )

}
