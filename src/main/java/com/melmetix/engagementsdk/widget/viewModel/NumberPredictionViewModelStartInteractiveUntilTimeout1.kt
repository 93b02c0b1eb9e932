package com.melmetix.engagementsdk.widget.viewModel

import gq.e_2
import gq.k_2
import gq.n_2
import kotlinx.coroutines.delay

// Waits until the given UTC epoch-millisecond timeout, then disables interaction.
internal suspend fun NumberPredictionViewModel.disableInteractionAtTimeout(timeout: Long) {
    // A deadline that has already passed gives a zero or negative delay, which returns at once, so
    // interaction is disabled immediately.
    delay(timeout - n_2.A(e_2.o(), k_2.n("UTC")).r().t())
    disableInteractionFlow.value = true
}
