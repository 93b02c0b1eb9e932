/*
 * Packages one squad request as a no-argument function that asks the view model for the
 * collection's squad under the given preset, with a null query sent as empty.
 */
package com.weldaria.maker.football.ui.allplayers

import app.page.MetadataCollection
import app.page.Preset

class CollectionSelectAction(
    private val viewModel: AllPlayersViewModel,
    private val collection: MetadataCollection?,
    private val selected: Preset,
    private val query: String?
) : Function0<Unit> {
    override fun invoke() {
        viewModel.getSquad(collection, selected, query.orEmpty())
    }
}
