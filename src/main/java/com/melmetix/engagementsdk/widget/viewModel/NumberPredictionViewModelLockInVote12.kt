/*
 * Builds the message from the list's string form at call time, so later changes to the list
 * appear.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal class NumberPredictionViewModelLockInVote12(private val body: ArrayList<MutableMap<String, Any>>) : () -> Any? {
    override fun invoke(): Any = "body-vote-$body"
}
