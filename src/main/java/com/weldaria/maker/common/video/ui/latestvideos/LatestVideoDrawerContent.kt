/*
 * Drawer body for the latest videos, where the list feeds ShowVideos' it parameter and the
 * CardKeyGroup becomes its videoVariant.
 */
package com.weldaria.maker.common.video.ui.latestvideos

import androidx.compose.runtime.Composable
import app.model.VideoItem
import app.videolist.CardKeyGroup

/**
 * Passes its arguments unchanged to ShowVideos.
 */
@Composable
fun LatestVideoDrawerContent(
    videos: List<VideoItem>,
    listState: CardKeyGroup,
    onVideoClick: (VideoItem) -> Unit,
) {
    ShowVideos(
        it = videos,
        videoVariant = listState,
        onVideoClick = onVideoClick
    )
}
