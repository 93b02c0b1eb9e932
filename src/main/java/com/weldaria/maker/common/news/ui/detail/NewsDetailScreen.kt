/*
 * Shows one news item in a Scaffold, with a back top bar that may carry a share icon and a
 * NewsDetailDrawer fed from the view model's detailState. On entering composition it starts
 * loadNewsDetail in the view model's scope. As that call writes title and detailState, Compose
 * recomposes the bar and the drawer. The route's variant value picks the drawer's header variant.
 */
package com.weldaria.maker.common.news.ui.detail

import android.annotation.SuppressLint
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.news.News
import app.news.detail.NewsVariant
import app.slot.ComposableSlot
import app.ui.topbar.BackTopBar
import com.google.android.gms.internal.ads.d9_2
import com.google.android.gms.internal.ads.rt0
import com.weldaria.maker.common.R
import kotlinx.coroutines.launch
import news.card.NewsListCardType
import theme.LocalColors

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun NewsDetailScreen(
    telemetry: AnalyticsTracker,
    scaffoldState: ScaffoldState,
    model: NewsDetailViewModel = hiltViewModel(),
    onLoginClick: () -> Unit,
    onNewsClick: (News) -> Unit,
    onBack: () -> Unit,
    onClickToGalleryDetail: (gallery: String) -> Unit,
    onClickToVideoDetail: (video: String) -> Unit,
) {
    val context = LocalContext.current

    // LaunchedEffect(Unit) runs once each time the screen enters composition. Launching in
    // viewModelScope rather than the effect's own scope lets the load finish even if the screen
    // leaves composition.
    LaunchedEffect(Unit) {
        model.viewModelScope.launch {
            model.loadNewsDetail()
        }
    }

    Scaffold(
        topBar = {
            BackTopBar(
                onBack = onBack,
                items = if (model.title.value.isNotEmpty()) {
                    listOf(
                        ComposableSlot.ResourceIconSlot(resId = R.drawable.ic_share_2) {
                            rt0.c(context, model.title.value)
                        },
                    )
                } else listOf()
            )
        },
        backgroundColor = LocalColors.current.screenBackground,
        content = {
            val detailState = model.detailState.value
            NewsDetailDrawer(
                telemetry = telemetry,
                scaffoldState = scaffoldState,
                showProgressBar = detailState.loading,
                news = detailState.news,
                newsVariant = when (d9_2.m(model.variant)) {
                    // The route carries the list card type; types other than A and B fall back to
                    // the A header.
                    NewsListCardType.A -> NewsVariant.A
                    NewsListCardType.B -> NewsVariant.B
                    else -> NewsVariant.A
                },
                viewModel = model,
                onLoginClick = onLoginClick,
                onNewsClick = onNewsClick,
                onClickToGalleryDetail = onClickToGalleryDetail,
                onClickToVideoDetail = onClickToVideoDetail
            )
        }
    )
}
