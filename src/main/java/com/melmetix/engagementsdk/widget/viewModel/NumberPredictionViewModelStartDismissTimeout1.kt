/*
 * Suspends for the parsed timeout, then dismisses with TIMEOUT; if the coroutine is cancelled
 * during the delay, the dismissal is skipped.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.DismissAction
import com.melmetix.widget.parseDuration
import kotlinx.coroutines.delay

internal suspend fun NumberPredictionViewModel.dismissOnTimeout(timeout: String) {
    delay(timeout.parseDuration())
    dismissWidget(DismissAction.TIMEOUT)
}
