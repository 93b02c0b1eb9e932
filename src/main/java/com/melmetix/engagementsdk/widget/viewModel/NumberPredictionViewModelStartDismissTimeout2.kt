/*
 * After the parsed timeout, submits the selected votes if nothing has been submitted yet, then
 * always moves to the results state.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.core.data.models.NumberPredictionVotes
import com.melmetix.widget.parseDuration
import kotlinx.coroutines.delay

internal suspend fun NumberPredictionViewModel.submitVoteAndShowResultsOnTimeout(
    timeout: String,
    selectedUserVotes: List<NumberPredictionVotes>,
) {
    delay(timeout.parseDuration())
    // This check keeps a vote that was already submitted from being sent a second time.
    if (!isVoteSubmitted) {
        lockInteractionAndSubmitVote(selectedUserVotes)
    }
    resultsState()
}
