/*
 * Lays out news items in a column with medium horizontal padding and medium spacing between items.
 * The first item is shown as a highlighted card inside the list-news color override, and every
 * later item as a list item in the list variant. Clicks reach onClick with a flag: true from the
 * first card through FeaturedNewsClick, false from the others. Each adapter is remembered with
 * onClick as its key, so it is rebuilt only when that callback changes.
 */
package app.news2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.news.News
import app.news.highlighted.NewsHighlightedItem
import app.news.list.NewsListItem
import news.card.NewsListCardType
import theme.LocalColorsOverrides
import theme.colors.news.MakerHighLightItemColor
import theme.colors.news.ModuleModel
import theme.spacings

@Composable
fun ShowList(
    news: List<News>,
    featuredVariant: NewsListCardType,
    listVariant: NewsListCardType,
    onClick: (News, Boolean) -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = spacings.medium, vertical = 0.dp),
        verticalArrangement = Arrangement.spacedBy(spacings.medium),
    ) {
        // An empty list renders nothing, and a list with one item shows only the highlighted card.
        news.forEachIndexed { index, item ->

            // use the first item as a featured news
            if (index == 0) {
                val color = LocalColorsOverrides.current
                MakerHighLightItemColor(color, ModuleModel.LISTNEWS) {
                    NewsHighlightedItem(
                        news = item,
                        cardType = featuredVariant,
                        onClick = remember(onClick) { FeaturedNewsClick(onClick) },
                    )
                }
            } else {
                NewsListItem(
                    news = item,
                    newsVariant = listVariant,
                    onClick = remember<(News) -> Unit>(onClick) { { onClick(it, false) } },
                )
            }
        }
    }
}
