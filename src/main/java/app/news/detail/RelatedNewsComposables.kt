/*
 * Holds a composable lambda that draws a section header with the localized related-news title.
 */
package app.news.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.components2.SectionHeader
import com.weldaria.maker.common.R

val relatedNewsLambda: @Composable () -> Unit = {
    SectionHeader(stringResource(R.string.related_news))
}
