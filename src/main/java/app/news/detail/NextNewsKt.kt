/*
 * Renders the "next news" block from a Result. A success that carries a news item draws a section
 * header and then a padded highlighted card, both under the NEXTNEWS color overrides, and a tap on
 * the card calls onNewsClick. A success carrying null, or a failure, draws nothing.
 */
package app.news.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components2.BoxWithPadding
import app.news.News
import app.news.highlighted.NewsHighlightedItem
import app.repositories.ErrorResult
import app.result.Result
import news.card.NewsListCardType
import theme.LocalColorsOverrides
import theme.colors.news.ModuleModel
import theme.colors.news.MakerHighLightItemColor
import theme.colors.news.MakerSectionHeaderColor
import theme.getColorsOverrides
import theme.getSpacings
import androidx.compose.foundation.layout.padding

@Composable
fun NextNews(
    nextNewsState: Result<ErrorResult, News?>,
    onNewsClick:(News) -> Unit,
    newsVariant: NewsListCardType
) {
    when (nextNewsState) {
        is Result.Success -> {
            val newsItem = nextNewsState.value
            // A successful result can still carry null, meaning there is no next item; in that
            // case the section header is left out too.
            if (newsItem != null) {
            MakerSectionHeaderColor(
                getColorsOverrides(),
                ModuleModel.NEXTNEWS,
                content = nextNewsLambda
            )

            val horizontal = getSpacings().medium
            val vertical = getSpacings().large
            // This applies medium spacing on the left and right and large spacing on the top and
            // bottom.
            val modifier = Modifier.padding(horizontal, vertical)

            BoxWithPadding(modifier) {

                MakerHighLightItemColor(
                    LocalColorsOverrides.current,
                    ModuleModel.NEXTNEWS
                ) {
                    NewsHighlightedItem(newsItem, newsVariant, onNewsClick)
                }
            }
            }
        }
        is Result.Failure -> {
            val error = nextNewsState.value
        }
    }
}
