/*
 * Renders a team's video highlights section from the Compose state held by
 * VideoHighLightsViewModel, which the model fills once from its init block. It shows a progress
 * bar while loading. When a non-empty list arrives, it shows the header and video cards. In every
 * other case it draws nothing. An empty list or a failure is reported through onResult as false,
 * so the caller can react to a section with no content.
 */
package com.weldaria.maker.football.ui.teamdetailsingle.videohighlights

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.components2.ProgressBarModule
import app.model.VideoItem
import app.components2.SectionHeader
import androidx.compose.ui.res.stringResource
import app.videolist.CardKeyGroup
import com.weldaria.maker.common.R
import com.weldaria.maker.common.video.ui.latestvideos.ShowVideos
import app.result.Result
import theme.getColors
import theme.getColorsOverrides
import ui.theme.colors.MakerHighLightVideoItemColor

@Composable
fun VideoHighLightsDrawer(
    modifier: Modifier,
    model: VideoHighLightsViewModel = hiltViewModel(),
    onResult : ((Boolean) -> Unit)? = null,
    onVideoClick: (VideoItem) -> Unit,
){

    // Reading the State's value here subscribes this composable to it, so each new
    // UiVideosHighLightsState assigned by the model triggers a recomposition.
    val state = model.uiState.value

    if (state.loading){
        ProgressBarModule()
    } else {
        when (val videosHighLight = state.videosHighLights) {


            is Result.Success -> {
                val videoHighlights = videosHighLight.data

                // Null data is the model's default Success(null), seen before any result is
                // stored; nothing is drawn and onResult is not called.
                if (videoHighlights != null) {
                    // An empty list (which the model sets when no metadata id is found) draws
                    // nothing and calls onResult(false) during composition, so the call repeats on
                    // each composition with this state.
                    if (videoHighlights.isNotEmpty()) {
                        Column(

                            modifier = modifier
                                .background(getColors().background)
                                .padding(
                                    top = 0.dp,
                                    start = 16.dp,
                                    end = 16.dp,
                                    bottom = 32.dp
                                ),
                            verticalArrangement = Arrangement.Top

                        ) {
                            SectionHeader(stringResource(R.string.video_highlights))
                            MakerHighLightVideoItemColor(getColorsOverrides()){

                                ShowVideos(videoHighlights, CardKeyGroup.B, onVideoClick)
                            }

                        }
                    } else
                    onResult?.invoke(false)
                }
            }

            is Result.Failure -> {
                // onResult is only invoked with false in this composable; failures from both the
                // metadata lookup and the highlights call arrive here.
                onResult?.invoke(false)
            }
        }
    }
}
