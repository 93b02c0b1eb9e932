/*
 * Retry callback that reloads favourites through the view model's getFavourites.
 */
package com.weldaria.maker.core.ui.favourites

class ClearErrorAction(
    private val viewModel: FavouritePlayerViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.getFavourites()
    }
}
