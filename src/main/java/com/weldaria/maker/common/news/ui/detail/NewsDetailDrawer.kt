/*
 * Shows a news detail screen from a load result. A failure shows an error view with a retry. A
 * success draws the article inside a reactions bottom sheet. One coroutine scope and one bottom
 * sheet state are created here. They are shared by the sheet and the reactions bar in
 * NewsDetailContent, so the bar can drive the sheet. When a reaction is marked updated, an overlay
 * with reaction content appears. updateReactions clears the flag after a delay. Exclusive articles
 * also show a login warning unless the session holds a non-empty auth token.
 */
package com.weldaria.maker.common.news.ui.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.components2.ProgressBarFullScreen
import app.fenbevik.DisplayExclusiveContentWarning
import app.news.News
import app.news.detail.NewsVariant
import app.repositories.ErrorResult
import app.ui.error.ErrorView
import com.weldaria.maker.common.components.reactions.ReactionsViewModel
import theme.Theme
import kotlinx.coroutines.launch
import reactions3.ReactionsModalBottomSheet
import app.result.Result
import theme.colors.news.MakerDetailNewsColor

@Composable
@OptIn(ExperimentalMaterialApi::class)
fun NewsDetailDrawer(
    telemetry: AnalyticsTracker,
    scaffoldState: ScaffoldState,
    showProgressBar: Boolean = false,
    news: Result<ErrorResult, News>,
    newsVariant: NewsVariant,
    viewModel: NewsDetailViewModel,
    reactionsViewModel: ReactionsViewModel = hiltViewModel(),
    onLoginClick: () -> Unit,
    onNewsClick: (News) -> Unit,
    onClickToGalleryDetail: (String) -> Unit,
    onClickToVideoDetail: (String) -> Unit
) {
    // The scope is remembered across recompositions and handed to the reactions bar for its
    // coroutines.
    val scope = rememberCoroutineScope()
    // The sheet starts hidden and is opened only through this shared state.
    val modalBottomSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)

    // The progress bar is drawn in addition to the result branch below, not in place of it.
    if (showProgressBar) {
        ProgressBarFullScreen()
    }

    when (news) {
        is Result.Failure -> {
            // Retry launches loadNewsDetail in the view model's own scope. The reload therefore
            // keeps running if this composable leaves composition.
            ErrorView(
                error = news.error,
                onButtonClick = {
                    viewModel.viewModelScope.launch { viewModel.loadNewsDetail() }
                })
        }

        is Result.Success -> {
            val newsResult = news.value
            // A successful result with a null value draws nothing at all, not even the sheet.
            newsResult?.let { detail ->

                ReactionsModalBottomSheet(
                    reactionsViewModel = reactionsViewModel,
                    bottomSheetState = modalBottomSheetState,
                    id = detail.id
                ) {

                    // The slug event is sent once each time the sheet content enters composition.
                    LaunchedEffect(key1 = Unit) {
                        sendSlug(telemetry, detail)
                    }

                    // Content of Bottom Sheet
                    Column(
                        modifier = Modifier.verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top
                    ) {

                        MakerDetailNewsColor(overrideColors = Theme.colorsOverrides) {
                            NewsDetailContent(
                                reactionsViewModel = reactionsViewModel,
                                news = detail,
                                newsVariant = newsVariant,
                                scaffoldState = scaffoldState,
                                onClickToGalleryDetail = onClickToGalleryDetail,
                                onClickToVideoDetail = onClickToVideoDetail,
                                reactionsModalBottomSheetState = modalBottomSheetState,
                                viewModel = viewModel,
                                onLoginClick = onLoginClick,
                                reactionsCoroutineScope = scope
                            ) { newsDetail ->
                                onNewsClick(newsDetail)
                            }
                        }
                    }

                    // Keying on the flag restarts the effect each time it flips. When it turns
                    // true, updateReactions waits and resets it to false. The restart that follows
                    // with false does nothing.
                    LaunchedEffect(key1 = reactionsViewModel.reactionUpdated.value) {
                        updateReactions(reactionsViewModel)
                    }

                    // Reaction content
                    if (reactionsViewModel.reactionUpdated.value) {
                        Surface(
                            modifier = Modifier.fillMaxSize(),
                            color = Color.Transparent
                        ) {
                            // ReactionsContentLambda returns a composable lambda, and the trailing
                            // () invokes it here.
                            ReactionsContentLambda(
                                viewModel = reactionsViewModel
                            )()
                        }
                    }

                    // Exclusive content hidden layer
                    if (detail.exclusiveContent && viewModel.session.auth?.authToken?.isNotEmpty() != true) {
                        DisplayExclusiveContentWarning(
                            config = viewModel.session.config,
                            onLoginClick = onLoginClick
                        )
                    }
                }
            }
        }
    }

}
