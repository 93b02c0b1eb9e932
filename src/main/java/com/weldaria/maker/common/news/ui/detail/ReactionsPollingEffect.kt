/*
 * Clears the reaction-updated flag two seconds after it is set, which ends the overlay.
 */
package com.weldaria.maker.common.news.ui.detail

import com.weldaria.maker.common.components.reactions.ReactionsViewModel
import kotlinx.coroutines.delay

internal suspend fun updateReactions(reactionsViewModel: ReactionsViewModel) {
    // When the flag is already false, the function returns at once without waiting.
    if (reactionsViewModel.reactionUpdated.value) {
        delay(2000)
        reactionsViewModel.reactionUpdated.value = false
    }
}
