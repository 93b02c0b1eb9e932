/*
 * Fetches current auth info and sends it as login telemetry with the flag false.
 */
package com.weldaria.maker.core.ui.login

import app.analytics.AnalyticsTracker

suspend fun ViewModelUpdateCoroutine(
    viewModel: LoginScreenViewModel,
    webViewState: AnalyticsTracker,
) {
    val authInfoUpdate = viewModel.getAuthInfo()
    viewModel.sendLoginTelemetry(webViewState, authInfoUpdate, false)
}
