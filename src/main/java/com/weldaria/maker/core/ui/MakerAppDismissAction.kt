/*
 * Dismiss handler that clears the tracker's sendingFlag, then reports false to the onDismiss
 * callback.
 */
package com.weldaria.maker.core.ui

import app.analytics.AnalyticsTracker

class MakerAppDismissAction(
    val viewModel: AnalyticsTracker,
    private val onDismiss: (Boolean) -> Unit
): () -> Unit{

    override operator fun invoke() {
        viewModel.sendingFlag.value = false
        onDismiss(false)
    }
}
