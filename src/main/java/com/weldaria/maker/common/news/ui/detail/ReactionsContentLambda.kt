/*
 * Lets reaction particles be passed as a value and called like a function, drawing Particles for
 * the view model's selected reaction.
 */
package com.weldaria.maker.common.news.ui.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.weldaria.maker.common.components.reactions.ReactionsViewModel
import reactions3.Particles

class ReactionsContentLambda(
    val viewModel: ReactionsViewModel,
) {
    @Composable
    operator fun invoke() {
        Particles(Modifier, 10, viewModel.getSelectedReaction(), true)
    }
}
