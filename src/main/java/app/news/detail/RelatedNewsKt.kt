/*
 * Shows news related to the current article. RelatedNews starts a one-time background load for the
 * article's main category, then reads the view model's nextNewsState and passes that list to
 * ShowRelatedNews. ShowRelatedNews draws a section header and one NewsListItem per entry. Taps on
 * an item go back to the caller through onNewsClick.
 */
package app.news.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.components2.BoxWithPadding
import app.news.News
import app.news.list.NewsListItem
import com.weldaria.maker.common.news.ui.detail.NewsDetailViewModel
import kotlinx.coroutines.launch
import news.card.NewsListCardType
import theme.colors.news.ModuleModel
import theme.colors.news.MakerSectionHeaderColor
import theme.getColorsOverrides
import theme.getSpacings

@Composable
fun RelatedNews(
    viewModel: NewsDetailViewModel,
    news: News,
    newsVariant: NewsListCardType,
    onNewsClick: (News) -> Unit,
) {
    // The effect is keyed on Unit, so it runs once when RelatedNews enters composition, and a
    // later change to the news argument does not start it again.
    LaunchedEffect(Unit) {
        // An empty category id skips the load, and the list keeps whatever nextNewsState already
        // holds.
        if (news.mainCategory.id.isNotEmpty())
            // The job runs in viewModelScope rather than the effect's scope, so leaving this
            // screen does not cancel it.
            viewModel.viewModelScope.launch { RelatedNewsByCategoryJob(viewModel, news.mainCategory.id).run() }
    }
    // Reading the state through the delegate makes this composable recompose when nextNewsState
    // changes.
    val relatedNews by viewModel.nextNewsState

    ShowRelatedNews(
        relatedNews = relatedNews,
        newsVariant = newsVariant,
        onNewsClick = onNewsClick,
    )
}

@Composable
fun ShowRelatedNews(
    relatedNews: List<News>,
    newsVariant: NewsListCardType,
    onNewsClick: (News) -> Unit
) {
    // An empty list draws nothing at all, not even the section header.
    if (relatedNews.isNotEmpty()) {
        MakerSectionHeaderColor(
            overrideColors = getColorsOverrides(),
            moduleModel = ModuleModel.RELATEDNEWS,
            content = relatedNewsLambda,
        )
        BoxWithPadding(
            modifier = Modifier.padding(horizontal = getSpacings().size40, vertical = getSpacings().size20),
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(getSpacings().size40),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(vertical = getSpacings().size40),
            ) {
                relatedNews.forEach { item ->
                    NewsListItem(
                        news = item,
                        newsVariant = newsVariant,
                        onClick = onNewsClick,
                    )
                }
            }
        }
    }
}
