/*
 * Requests the squad for the given collection and preset at once, sending a null query as an empty
 * string.
 */
package com.weldaria.maker.football.ui.allplayers

import app.page.MetadataCollection
import app.page.Preset

fun CollectionSelectEffect(
    viewModel: AllPlayersViewModel,
    collection: MetadataCollection?,
    selected: Preset,
    query: String?,
) {
    viewModel.getSquad(collection, selected, query.orEmpty())
}
