/*
 * Click handler that toggles the surprise reaction for the item with this id.
 */
package com.weldaria.maker.common.components.reactions

class SurpriseReactionAction (
    private val viewModel: ReactionsViewModel,
    private val id: String
): () -> Unit {
    override fun invoke() {
        viewModel.clickReaction(id, "surprise")
    }
}
