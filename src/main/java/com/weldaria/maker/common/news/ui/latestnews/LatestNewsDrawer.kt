/*
 * Draws a module header and footer around one preset's latest-news state, picking what goes inside
 * from that state. A successful result with non-null data shows the news list using the featured
 * and list card variants. A failure turns off a remembered flag that is passed to the header as
 * its divider setting. A loading flag adds a progress bar below, and a null state leaves the
 * header empty.
 */
package com.weldaria.maker.common.news.ui.latestnews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import news.card.NewsListCardType
import com.weldaria.maker.common.news.ui.latestnews.LatestNewsViewModel.UiState
import app.components2.ProgressBarModule
import app.ui.header.ModuleHeaderFooter
import app.news.News
import app.news2.ShowList as ShowNewsList
import app.page.ModuleHeaderModel
import app.page.PageRef
import app.result.Result

@Composable
fun LatestNewsDrawer(
  uiState: UiState?,
  featuredVariant: NewsListCardType,
  listVariant: NewsListCardType,
  moduleHeaderModel: ModuleHeaderModel,
  onHeaderAction: (PageRef) -> Unit,
  onClick: (News, Boolean) -> Unit
) {

  // This is remembered across recompositions and only ever set to false here, so once a failure is
  // seen the divider stays off even if a later state succeeds.
  var shouldShowHeaderAndFooter by remember { mutableStateOf(true) }

  Column(verticalArrangement = Arrangement.Top) {
    ModuleHeaderFooter(
      moduleHeaderModel = moduleHeaderModel,
      buttonAction = onHeaderAction,
      hasDivider = shouldShowHeaderAndFooter
    ) {
      uiState?.run {
        when (val newsResult = uiState.news) {
          is Result.Success -> {
            // A default UiState holds Success(null), so the loading state UiState(loading = true)
            // shows no list here, only the progress bar below.
            newsResult.data?.let { news ->
              ShowNewsList(
                news = news,
                featuredVariant = featuredVariant,
                listVariant = listVariant,
                onClick = onClick
              )
            }
          }
          // Hide the header and footer when loading the news failed
          is Result.Failure -> shouldShowHeaderAndFooter = false
        }
        // Loading and result are checked separately, so a state can show a list and a bar
        // together, though the view model only writes one or the other.
        if (loading) {
          ProgressBarModule()
        }
      }
    }
  }
}
