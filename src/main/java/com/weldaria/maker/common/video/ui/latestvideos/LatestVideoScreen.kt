package com.weldaria.maker.common.video.ui.latestvideos

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.model.VideoItem
import app.page.Module
import app.page.PageRef
import com.google.android.gms.internal.ads.du0
import com.google.android.gms.internal.ads.h_2
import kotlinx.coroutines.launch

@Composable
fun LatestVideoScreen(
    flag:Boolean=false,
    module: Module,
    viewModel: LatestVideosViewModel = hiltViewModel(),
    onHeaderButtonClick: (PageRef) -> Unit,
    onVideoClick: (VideoItem) -> Unit
) {

    val videoVariant = remember { mutableStateOf(du0.d(module.variantKey)) }

    // Keyed on the preset, so the fetch runs on entry into composition and again when the preset changes.
    // It runs in viewModelScope, so leaving composition does not cancel it.
    LaunchedEffect(module.preset) {
        viewModel.viewModelScope.launch {
            FetchLatestVideos(viewModel, module.preset)
        }
    }

    // Derived from the preset exactly as FetchLatestVideos does, so this reads the entry that the
    // fetch writes.
    val modelKey = h_2.f(module.preset)
    val uiState = viewModel.videoStates[modelKey]

    LatestVideoDrawer(
        videoVariant.value,
        uiState, module.moduleHeaderModel, onHeaderButtonClick, onVideoClick
    )

}
