/*
 * Renders the body of one news article: the header, the author block when an author is present,
 * the reactions bar when config enables reactions for news, then the content blocks, then next and
 * related news. Reactions use the view model, scope and bottom sheet state passed in by the
 * caller, so the bar and the sheet stay in step. The next news is requested once when this content
 * enters composition. Its result is read back from the detail view model's related state.
 */
package com.weldaria.maker.common.news.ui.detail

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.news.News
import app.news.detail.HeaderDetail
import app.news.detail.NewsVariant
import app.news.detail.NextNews
import app.news.detail.RelatedNews
import blocks.showAuthorBlock
import blocks.ContentBlocks
import com.google.android.gms.internal.ads.d9_2
import com.weldaria.maker.common.components.reactions.ReactionsBar
import com.weldaria.maker.common.components.reactions.ReactionsViewModel
import kotlinx.coroutines.CoroutineScope

@Suppress("LongParameterList")
@Composable
@OptIn(ExperimentalMaterialApi::class)
fun NewsDetailContent(
    news: News,
    newsVariant: NewsVariant,
    reactionsViewModel: ReactionsViewModel,
    reactionsCoroutineScope: CoroutineScope,
    reactionsModalBottomSheetState: ModalBottomSheetState,
    viewModel: NewsDetailViewModel,
    scaffoldState: ScaffoldState,
    onClickToGalleryDetail: (String) -> Unit,
    onClickToVideoDetail: (String) -> Unit,
    onLoginClick: () -> Unit,
    onNewsClick: (News) -> Unit
) {

    HeaderDetail(news = news, newsVariant = newsVariant)

    // An empty author string means no author block is drawn.
    if (news.author.isNotEmpty()) {
        showAuthorBlock(news.author)
    }
    val reactions =
        reactionsViewModel.session.config.reactionsConfig

    // Both conditions must hold: the reactions config must be switched on and its content list
    // must include "news". Otherwise the bar is left out entirely.
    if (reactions.status && reactions.content.contains("news")) {
        ReactionsBar(
            model = reactionsViewModel,
            coroutineScope = reactionsCoroutineScope,
            bottomSheetState = reactionsModalBottomSheetState,
            onLoginClick = onLoginClick,
            id = news.id
        )
    }

    ContentBlocks.render(
        news,
        scaffoldState,
        onClickToGalleryDetail,
        onClickToVideoDetail
    )

    // Related news section
    LaunchedEffect(key1 = Unit) {
        load(news, viewModel)
    }
    // This is read during composition. Until loadNextNews finishes, it holds whatever the related
    // state started with.
    val nextNews = viewModel.relatedState.value.news

    // Both sections get the variant derived from viewModel.variant through d9_2.m, not the
    // newsVariant parameter used by the header.
    NextNews(nextNews, onNewsClick = { onNewsClick(it) }, newsVariant = d9_2.m(viewModel.variant))
    RelatedNews(viewModel, news, d9_2.m(viewModel.variant), onNewsClick = { onNewsClick(it) })
}
