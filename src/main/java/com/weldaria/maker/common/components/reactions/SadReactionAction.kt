/*
 * Click handler that toggles the sad reaction for this id.
 */
package com.weldaria.maker.common.components.reactions

class SadReactionAction(
    private val viewModel: ReactionsViewModel,
    private val id: String
) : () -> Unit {
    override fun invoke() {
        viewModel.clickReaction(id, "sad")
    }
}
