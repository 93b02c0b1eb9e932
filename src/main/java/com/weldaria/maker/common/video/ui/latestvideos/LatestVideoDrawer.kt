/*
 * Renders a module header around the latest-videos content for a UiState. It shows the video list
 * when the result succeeds and a progress bar while loading, and it shows no content when the
 * state is null. A failure flips remembered state, which removes the header divider. ShowVideos
 * picks a padded single-card row for one video and a scrolling LazyRow otherwise.
 */
package com.weldaria.maker.common.video.ui.latestvideos

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.components2.ProgressBarModule
import app.model.VideoItem
import app.page.ModuleHeaderModel
import app.page.PageRef
import app.ui.header.ModuleHeaderFooter
import app.video.showVideoItem
import app.videolist.CardKeyGroup
import app.result.Result
import theme.Theme
import theme.spacings
import ui.theme.colors.MakerHighLightVideoItemColor
import ui.theme.colors.VideoSectionType

@Composable
fun LatestVideoDrawer(
    videosVariant: CardKeyGroup,
    uiState: LatestVideosViewModel.UiState?,
    moduleHeaderModel: ModuleHeaderModel,
    onHeaderActonClick: (PageRef) -> Unit,
    onVideoClick: (VideoItem) -> Unit
) {
    // Starts true, and a Failure sets it false during composition, so the header recomposes
    // without its divider; nothing here sets it back to true.
    val completeContent = remember { mutableStateOf(true) }
    Column(verticalArrangement = Arrangement.Top) {
        ModuleHeaderFooter(
            moduleHeaderModel,
            onHeaderActonClick,
            hasDivider = completeContent.value
        ) {
            if (uiState != null) {
                when (val videos = uiState.videos) {
                    is Result.Success -> {
                        // A Success with null data renders nothing.
                        videos.data?.let { list ->
                            MakerHighLightVideoItemColor(
                                Theme.colorsOverrides,
                                moduleVideoSection = VideoSectionType.MODULELATESTVIDEOS
                            ) {
                                ShowVideos(list, videosVariant, onVideoClick)
                            }
                        }
                    }

                    is Result.Failure -> {
                        // A failed load hides the module content
                        completeContent.value = false
                    }
                }
                // This is checked apart from the result branch, so a state carrying both videos
                // and loading shows the list and the progress bar.
                if (uiState.loading) {
                    ProgressBarModule()
                }
            }
        }

    }
}

@Composable
fun ShowVideos(
    it: List<VideoItem>,
    videoVariant: CardKeyGroup,
    onVideoClick: (VideoItem) -> Unit
) {
    // Example: a single video goes into a full-width Row with small padding and true passed to
    // showVideoItem, while zero or two or more videos go to a LazyRow with large spacing.
    if (it.size == 1) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = spacings.small),
            horizontalArrangement = Arrangement.spacedBy(spacings.small),
        ) {
            showVideoItem(it[0], videoVariant, true, onVideoClick)
        }
    } else {
        LazyRow(
            contentPadding = PaddingValues(horizontal = spacings.large),
            horizontalArrangement = Arrangement.spacedBy(spacings.large)
        ) {
            // Each item passes false as the third argument, unlike the single-video branch.
            items(it) { video ->
                showVideoItem(video, videoVariant, false, onVideoClick)
            }
        }
    }
}
