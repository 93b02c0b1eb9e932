/*
 * Picks one header composable per variant value and hands it the same news item to render.
 */
package app.news.detail

import androidx.compose.runtime.Composable
import app.news.News

@Composable
fun HeaderDetail(
    news: News,
    newsVariant: NewsVariant,
) {
    when (newsVariant) {
        NewsVariant.A -> HeaderDetailVariantA(news)
        NewsVariant.B -> HeaderDetailVariantB(news)
    }
}
