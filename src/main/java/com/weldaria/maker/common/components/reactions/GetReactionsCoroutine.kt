/*
 * Loads the reaction counts for one id into ReactionsViewModel. The state is first reset to
 * loading, which drops any earlier reactions, and then the result is stored.
 */
package com.weldaria.maker.common.components.reactions

class GetReactionsCoroutine (
    private val viewModel: ReactionsViewModel,
    private val id: String
) {
    suspend operator fun invoke() {
        viewModel.reactionsState.value =  ReactionsViewModel.UiReactionsState(loading = true)
        val value = viewModel.getReactionsUseCase.getReactions2(id)
        viewModel.reactionsState.value =  viewModel.reactionsState.value.copy(loading = false, reactions = value)
    }
}
