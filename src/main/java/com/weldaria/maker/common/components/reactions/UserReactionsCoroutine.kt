package com.weldaria.maker.common.components.reactions

import app.result.Result

/**
 * Call use case to get the user reaction state
 */
suspend fun getUserReactions(
    model: ReactionsViewModel,
    userId: String
){
    // Replacing the whole state object drops any earlier pressedReaction while the request runs.
    model.userReactionState.value = ReactionsViewModel.UiUserReactionState(loading = true)
    val result = model.getUserReactionUseCase.getUserReaction(userId)
    model.userReactionState.value = ReactionsViewModel.UiUserReactionState(pressedReaction = result)
    // A success whose value is null clears the selection to an empty string rather than keeping
    // the old one.
    when (val it = model.userReactionState.value.pressedReaction) {
        is Result.Success -> {
            /**
             * Save finally the reaction
             */
            model.selectedReaction.value = it.value?.reaction.orEmpty()
        }
        is Result.Failure -> {
            /**
             * Call was a failure, the selected reaction stays unchanged
             */
            val error = it.value
        }
    }
}
