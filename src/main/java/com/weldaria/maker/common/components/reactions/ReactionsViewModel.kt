/*
 * Keeps the reaction counts, the chosen reaction and the guest flag that the reaction actions and
 * coroutines share. GetReactionsCoroutine fills reactionsState. clickReaction then adjusts those
 * counts in place on the loaded Reactions object and posts the clicked reaction. Guests are
 * stopped before any change when reactions are exclusive.
 */
package com.weldaria.maker.common.components.reactions

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.AppSession
import app.repositories.ErrorResult
import app.result.Result
import kotlinx.coroutines.launch
import reactions.Reactions
import reactions.UserReaction
import reactions.UserReactionPost
import reactions2.GetReactionsUseCase
import reactions2.GetUserReactionUseCase
import reactions2.GetUserTypeUseCase
import reactions2.PostUserReactionUseCase

class ReactionsViewModel(
    val session: AppSession,
    val getReactionsUseCase: GetReactionsUseCase,
    val getUserReactionUseCase: GetUserReactionUseCase,
    private val postUserReactionUseCase: PostUserReactionUseCase,
    private val getUserType: GetUserTypeUseCase
) : ViewModel() {

    /**
     * Written only by GetReactionsCoroutine. clickReaction changes the Reactions object inside it
     * and never assigns a new state.
     */
    val reactionsState = mutableStateOf(UiReactionsState())
    val userReactionState = mutableStateOf(UiUserReactionState())
    /**
     * An empty string means no reaction is selected. Otherwise it holds the reaction name last
     * chosen in clickReaction.
     */
    val selectedReaction = mutableStateOf("")
    val isGuest = mutableStateOf(false)
    /**
     * Set to true whenever a different reaction is chosen, and never reset in this class.
     */
    val reactionUpdated = mutableStateOf(false)
    /**
     * Runs in viewModelScope. For a user who is allowed to react, the old selection's count drops
     * by one and the clicked reaction is toggled. Example: with sad selected, a click on champions
     * gives sad minus one and champions plus one; a click on sad instead gives sad minus one and
     * clears the selection.
     */
    fun clickReaction(id: String, reaction: String) {
        viewModelScope.launch {
            if (isNeededUserLogin()) return@launch
            // Remove the count of the previously selected reaction.
            when (val value = reactionsState.value.reactions) {
                is Result.Failure -> {

                }
                is Result.Success -> {
                    // A failure or null data skips the count change, but the selection below still
                    // updates.
                    value.data?.let {
                        if (getSelectedReaction() == "sad") {
                            it.sad--
                        }
                        if (getSelectedReaction() == "celebration") {
                            it.celebration--
                        }
                        if (getSelectedReaction() == "champions") {
                            it.champions--
                        }
                        if (getSelectedReaction() == "surprise") {
                            it.surprise--
                        }
                    }
                }
            }
            // Clicking the current reaction deselects it. Its count was already lowered above, so
            // it is not added back.
            if (getSelectedReaction() == reaction) {
                selectedReaction.value = ""
            } else {
                selectedReaction.value = reaction
                reactionUpdated.value = true

                when (val value = reactionsState.value.reactions) {
                    is Result.Failure -> {

                    }
                    is Result.Success -> {
                        // getSelectedReaction now returns the clicked reaction, so only its count
                        // rises.
                        value.data?.let {
                            if (getSelectedReaction() == "sad") {
                                it.sad++
                            }
                            if (getSelectedReaction() == "celebration") {
                                it.celebration++
                            }
                            if (getSelectedReaction() == "champions") {
                                it.champions++
                            }
                            if (getSelectedReaction() == "surprise") {
                                it.surprise++
                            }
                        }
                    }
                }
            }
            // Sent for every user who is allowed to react, including on a deselect, and always
            // with the clicked reaction name.
            postUserReactionUseCase.postUserReaction(id, UserReactionPost(reaction))

        }
    }

    fun getSelectedReaction(): String {
        return selectedReaction.value
    }

    /**
     * reactions defaults to success with null data, which clickReaction treats as nothing to
     * count.
     */
    data class UiReactionsState(
        val loading: Boolean = false,
        val reactions: Result<ErrorResult, Reactions> = Result.Success(data = null)
    )

    data class UiUserReactionState(
        val loading: Boolean = false,
        val pressedReaction: Result<ErrorResult, UserReaction> = Result.Success(data = null)
    )

    /**
     * True only when reactions are exclusive to registered users and the user type is one of the two guest types;
     * isGuest is then set and never reset here.
     */
    suspend fun isNeededUserLogin(): Boolean {
        val userType = getUserType.getUserType()
        return if (session.config.reactionsConfig.exclusive.status &&
            ((userType == "guest_uuid_type") || (userType == "guest_maker_id_type"))
        ) {
            isGuest.value = true
            true
        } else {
            false
        }
    }

}
