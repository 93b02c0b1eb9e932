/*
 * Shows the "next video" block from a Result. A Success holding a non-null item draws a themed
 * section header and then the item in a padded, highlighted card. A Failure, or a Success holding
 * null, draws nothing. The header content comes from NextVideoSingletons.title. The card colors
 * are the overrides read from LocalColorsOverrides inside the padded box.
 */
package app.video.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components2.BoxWithPadding
import app.model.VideoItem
import app.repositories.ErrorResult
import app.result.Result
import app.video.showVideoItem
import app.videolist.CardKeyGroup
import theme.LocalColorsOverrides
import theme.colors.news.ModuleModel
import theme.colors.news.MakerSectionHeaderColor
import theme.getColorsOverrides
import theme.getSpacings
import ui.theme.colors.MakerHighLightVideoItemColor
import ui.theme.colors.VideoSectionType

/**
 * Shows the next video if present.
 *
 * @param nextVideoState the next video in the list, if any
 * @param videosVariant the card layout used for the video
 * @param onClick the action behind the click on the video
 */
@Composable
internal fun NextVideo(
    nextVideoState: Result<out ErrorResult, VideoItem?>,
    videosVariant: CardKeyGroup,
    onClick: (VideoItem) -> Unit,
) {
    // Both a Failure and a null Success value become null, so the safe-call run skips the header
    // and the card together; inside run, this is the VideoItem.
    when (nextVideoState) {
        is Result.Success -> nextVideoState.value
        is Result.Failure -> null
    }?.run {
        MakerSectionHeaderColor(
            overrideColors = getColorsOverrides(),
            moduleModel = ModuleModel.NEXTVIDEOS,
            content = NextVideoSingletons.title,
        )
        BoxWithPadding(
            modifier = Modifier.padding(horizontal = 0.dp, vertical = getSpacings().small),
        ) {
            val provider = LocalColorsOverrides.current
            // this@run passes the unwrapped VideoItem to showVideoItem together with the same
            // click callback the caller gave.
            MakerHighLightVideoItemColor(
                themeOverrides = provider,
                moduleVideoSection = VideoSectionType.NEXTVIDEOS,
                content = {
                    showVideoItem(
                        this@run,
                        videosVariant,
                        true,
                        onVideoClick = onClick
                    )
                },
            )
        }
    }
}
