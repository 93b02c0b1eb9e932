package com.weldaria.maker.common.video.ui.allvideos

import android.content.Context
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.model.Category
import app.model.VideoItem
import app.page.MetadataCollection
import app.page.Preset
import com.google.android.gms.internal.ads.h_2
import com.google.android.gms.internal.ads.d9_2
import app.profile.GetTabsCategories
import app.repositories.ErrorResult
import app.repositories.VideoPageLoader
import app.result.Result
import app.video.usecase.VideoRepositoryHolder
import usecase.PagingFlowWrapper

class AllVideosViewModel(
    private val getTabsCategories: GetTabsCategories,
    private val getPagedVideosByCategory: VideoRepositoryHolder
) : ViewModel() {

    data class UiStateCategories(
        val loading: Boolean = false,
        val categories: Result<ErrorResult, List<Category>?> = Result.Success(null)
    )

    /**
     * Hay que diferenciar el loading inicial de las categorías del loading de la paginación
     */
    // TODO: Por ahora usamos un mapa para mantener el estado de cada grupo de categorías
    val categoryStates = mutableStateMapOf<String, UiStateCategories>()

    val loading = mutableStateOf(true)

    fun getPagedVideos(
      preset: Preset,
        category_id: String?,
        metadata: List<MetadataCollection>
    ): Flow<PagingData<VideoItem>> {
        val bookmarkIds = metadata.map { d9_2.B(it) }
        /**
         * Prefetch example: pageSize 20 gives 30 items; toInt truncates, so 15 gives 22.
         */
        val pageSize = preset.limit
        val repository = getPagedVideosByCategory.repository
        // Prefetch distance is one and a half pages
        val flow = Pager(
            PagingConfig(pageSize, (pageSize * 1.5).toInt(), false),
            pagingSourceFactory = VideoPageLoader(repository, true, pageSize, category_id.orEmpty(), bookmarkIds)
        ).flow
        /**
         * Each call builds a new Pager, so callers should keep the returned flow; cachedIn shares
         * loaded pages while viewModelScope lives.
         */
        return PagingFlowWrapper(flow).cachedIn(viewModelScope)
    }


    fun loadTabsCategories(
        preset: Preset,
        context: Context,
        onDemand: Boolean
    ) {
      viewModelScope.launch {
            // Entries are keyed per preset, so tabs load independently and repeated calls
            // overwrite the same entry.
            categoryStates[h_2.f(preset)] = UiStateCategories(loading = true)

            val result = getTabsCategories.invoke(preset, context, onDemand)

            // The result is stored as is, so an error also clears loading.
            categoryStates[h_2.f(preset)] =
                UiStateCategories(loading = false, categories = result)
        }
    }
}
