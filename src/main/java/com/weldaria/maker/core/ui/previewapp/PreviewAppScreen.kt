/*
 * Renders a page preview opened from a deep link inside a drawer, using the state held by
 * PreviewAppScreenViewModel. When the link carries a content id and a hash, a one-time effect asks
 * the view model to load the preview. Each recomposition then reads the view model's observable
 * state and picks what to show: a spinner while loading, the page's modules, or an error view.
 * Nothing is drawn at all when the deep link is null or either value is null or empty.
 */
package com.weldaria.maker.core.ui.previewapp

import app.analytics.AnalyticsTracker
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.lfp.rac.R
import app.components2.ProgressBarModule
import app.deeplink.DeepLink
import app.fenbevik.DisplayExclusiveContentWarning
import app.navigation6.ShowModule
import app.preview.PreviewAppErrorView
import app.preview.QrErrorType
import app.preview.showDrawer
import app.result.Result

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
internal fun PreviewAppScreen(
    telemetry: AnalyticsTracker,
    model: PreviewAppScreenViewModel = hiltViewModel(),
    deepLink: DeepLink?,
    scaffoldState: ScaffoldState,
    onDismiss: () -> Unit,
    startService: () -> Unit
) {

    deepLink?.let {
        val pageId = it.contentId
        val hash = it.hash
        // Both values are required by the preview request, so a link missing either one leaves the
        // screen empty instead of failing.
        if (!pageId.isNullOrEmpty() && !hash.isNullOrEmpty()) {
            // Keyed on the hash alone, so the load runs once per distinct hash rather than on
            // every recomposition; a new id with the same hash does not reload.
            LaunchedEffect(hash) {
                model.getPagePreview(pageId, hash)
                // getPagePreview only launches a coroutine and returns at once, so this flag is
                // set before the preview has actually arrived.
                telemetry.sendingFlag.value = true
            }

            showDrawer(onDismiss) {
                // The spinner is drawn in addition to the result below, not instead of it; during
                // loading the result is the default Success(null), so only the spinner appears.
                if (model.uiState.value.loading) {
                    ProgressBarModule()
                }
                // Reading uiState.value here subscribes this content to the view model's state, so
                // each state replacement recomposes the drawer.
                when (val result = model.uiState.value.pagePreviewInfo) {
                    is Result.Success -> {
                        // A null value (the initial state, or a load still running) shows nothing
                        // for the result.
                        result.value?.let { page ->
                            if (page.moduleList.isNotEmpty()) {
                                Column(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .verticalScroll(rememberScrollState()),
                                    verticalArrangement = Arrangement.Top
                                ) {
                                    // Each module is rendered with its header hidden and shares
                                    // the page's metadata, tabs config and the caller's scaffold
                                    // state.
                                    page.moduleList.forEach { module ->
                                        ShowModule(
                                            telemetry = telemetry,
                                            config = model.session.config,
                                            metadataCollections = page.metadataCollections,
                                            module = module,
                                            showHeader = false,
                                            preset = page.tabsConfig,
                                            pageConfig = page,
                                            scaffoldState = scaffoldState,
                                            startService = startService
                                        )
                                    }
                                }
                                // Exclusive pages still render their modules; the warning is shown
                                // below them only when the session has no usable auth token.
                                if (page.exclusiveContent) {
                                    val authToken = model.session.auth?.authToken

                                    if (authToken.isNullOrEmpty())
                                        // The login button is wired to a no-op, so tapping it has
                                        // no effect on this screen.
                                        DisplayExclusiveContentWarning(
                                            config = model.session.config,
                                            onLoginClick = DoNothingAction
                                        )
                                }
                            } else {
                                // A successful response with zero modules is treated as the
                                // generic error.
                                PreviewAppErrorView(
                                    title = stringResource(R.string.preview_error_title),
                                    text = stringResource(R.string.preview_error_description)
                                )
                            }
                        }
                    }
                    is Result.Failure -> {
                        // Failures are told apart only by their message text: an exact match with
                        // the expired-QR type string gets the expired-code wording.
                        if (result.value.message == QrErrorType.EXPIRED_QR.type) {
                            PreviewAppErrorView(
                                title = stringResource(R.string.preview_expired_code_title),
                                text = stringResource(R.string.preview_expired_code_description)
                            )
                        } else {
                            // Any other failure message, including null, falls back to the generic
                            // error.
                            PreviewAppErrorView(
                                title = stringResource(R.string.preview_error_title),
                                text = stringResource(R.string.preview_error_description)
                            )
                        }
                    }
                }
            }
        }
    }
}
