/*
 * Composable getters that read the current video color locals, so each read returns the value from
 * the nearest provider.
 */
package ui.theme.colors

import androidx.compose.runtime.Composable

object VideosColor {
    val highLightItemVideo @Composable get() = LocalMakerHighLightVideoItemColors.current

    val videosDetailColors @Composable get() = LocalMakerDetailVideosColors.current

    val regularItemVideo @Composable get() = LocalRegularVideosColor.current
}
