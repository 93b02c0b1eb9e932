/*
 * Holds the next-video section header as one shared composable lambda showing the localized
 * next_video string.
 */
package app.video.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.components2.SectionHeader
import com.weldaria.maker.common.R

internal object NextVideoSingletons {
    val title: @Composable (() -> Unit) = { -> SectionHeader(stringResource(R.string.next_video)) }
}
