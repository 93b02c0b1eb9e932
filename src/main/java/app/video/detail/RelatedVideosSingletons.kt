/*
 * Holds the related-videos section header as one shared composable lambda showing the localized
 * related_videos string.
 */
package app.video.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.components2.SectionHeader
import com.weldaria.maker.common.R

internal object RelatedVideosSingletons {
    val title: @Composable (() -> Unit) = { -> SectionHeader(stringResource(R.string.related_videos)) }
}
