/*
 * Loads videos related to the current video's category and lists them. RelatedVideos asks the view
 * model to load them once, and only when the category id is non-empty. It then reads
 * relatedNewsState on each composition and passes the list to ShowRelatedVideos. ShowRelatedVideos
 * draws a header and a column of VideoRegular cards, or nothing at all for an empty list.
 */
package app.video.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.VideoItem
import app.videolist.CardKeyGroup
import app.video.ui.VideoRegular
import com.weldaria.maker.common.video.ui.detailvideo.VideoDetailViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import theme.colors.news.ModuleModel
import theme.colors.news.MakerSectionHeaderColor
import theme.getColorsOverrides
import theme.getSpacings
import ui.theme.colors.VideoSectionType
import ui.theme.colors.provideRegularVideosColor

@Composable
internal fun RelatedVideos(
    viewModel: VideoDetailViewModel,
    video: VideoItem,
    videoVariant: CardKeyGroup,
    onVideoClick: (VideoItem) -> Unit,
) {

    // Keyed on Unit, the effect runs once each time this composable enters composition, so a later
    // different video passed to the same instance does not start a new load.
    LaunchedEffect(Unit) {
        // An empty category id skips the request, which leaves whatever relatedNewsState already
        // holds.
        if (video.category.id.isNotEmpty()) {
            val categoryId = video.category.id
            // The load runs in viewModelScope rather than the effect's own scope, so it is not
            // cancelled when this composable leaves composition.
            viewModel.viewModelScope.launch {
                viewModel.getRelatedVideosByCategory(categoryId)
            }
        }
    }

    val relatedVideos = viewModel.relatedNewsState.value as List<VideoItem>
    ShowRelatedVideos(
        relatedVideos = relatedVideos,
        videoVariant = videoVariant,
        onVideoClick = onVideoClick
    )
}

@Composable
internal
fun ShowRelatedVideos(
    relatedVideos: List<VideoItem>,
    videoVariant: CardKeyGroup,
    onVideoClick: (VideoItem) -> Unit,
) {

    // An empty list draws neither the header nor the column.
    if (relatedVideos.isNotEmpty()) {
        MakerSectionHeaderColor(
            overrideColors = getColorsOverrides(),
            moduleModel = ModuleModel.RELATEDVIDEOS,
            content = RelatedVideosSingletons.title,
        )
        provideRegularVideosColor(
            themeOverrides = getColorsOverrides(),
            config = VideoSectionType.DETAIL,
            content = {
                Column(
                    modifier = Modifier.padding(horizontal = 0.dp, vertical = getSpacings().medium),
                    verticalArrangement = Arrangement.spacedBy(getSpacings().medium),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each item becomes one VideoRegular card, with medium spacing between cards,
                    // and all cards share the same click callback.
                    relatedVideos.forEach {
                        VideoRegular(
                            video = it,
                            videosVariant = videoVariant,
                            onClick = onVideoClick
                        )
                    }
                }
            },
        )
    }
}
