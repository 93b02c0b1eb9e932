/*
 * Chooses the highlighted news layout by card type, passing the news and click handler through.
 */
package app.news.highlighted

import androidx.compose.runtime.Composable
import app.news.News
import news.card.NewsListCardType

@Composable
fun NewsHighlightedItem(
    news: News,
    cardType: NewsListCardType = NewsListCardType.B,
    onClick: ((News) -> Unit)? = null
) {
    // Only A goes to VariantAContent; B and any other card type use variant B.
    when (cardType) {
        NewsListCardType.A -> {
            VariantAContent(news, onClick) }
        else -> {
            NewsHighlightedContentVariantB(
                news = news,
                onClick = onClick
            )
        }
    }
}
