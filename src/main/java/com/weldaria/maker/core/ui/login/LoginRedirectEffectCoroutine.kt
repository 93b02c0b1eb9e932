/*
 * Sends login telemetry, then invokes at most one outcome callback based on the redirect and
 * login-required state.
 */
package com.weldaria.maker.core.ui.login

import app.analytics.AnalyticsTracker

suspend fun LoginRedirectEffectCoroutine(
    viewModel: LoginScreenViewModel,
    webViewState: AnalyticsTracker,
    requireLogin: Boolean,
    onSuccess: () -> Unit,
    onFallback: (() -> Unit)?,
    onFailure: () -> Unit,
) {
    val authInfoUpdate = viewModel.getAuthInfo()
    viewModel.sendLoginTelemetry(webViewState, authInfoUpdate, true)

    // A handled redirect always succeeds; otherwise requireLogin needs config.requiresLogin to
    // succeed, else falls back (nothing if onFallback is null), and requireLogin false fails.
    if (!viewModel.redirectHandled) {
        if (requireLogin && viewModel.session.config.requiresLogin) {
            onSuccess()
        } else {
            if (requireLogin) {
                onFallback?.invoke()
            } else {
                onFailure()
            }
        }
    } else {
        onSuccess()
    }
}
