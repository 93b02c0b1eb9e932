/*
 * Sends login telemetry with refreshed auth info, then invokes the callback only if flagState is
 * true at that moment.
 */
package com.weldaria.maker.core.ui.login

import app.analytics.AnalyticsTracker

suspend fun StateCheckedCoroutine(
    viewModel: LoginScreenViewModel,
    webViewState: AnalyticsTracker,
    flagState: androidx.compose.runtime.MutableState<Boolean>,
    callback: () -> Unit,
) {
    val authInfoUpdate = viewModel.getAuthInfo()
    viewModel.sendLoginTelemetry(webViewState, authInfoUpdate, false)

    if (flagState.value) {
        callback()
    }
}
