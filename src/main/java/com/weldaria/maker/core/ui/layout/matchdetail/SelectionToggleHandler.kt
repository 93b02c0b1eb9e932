/*
 * Makes the given key the only selected entry in a shared snapshot map. Every entry is cleared
 * first, so the chosen key always ends true.
 */
package com.weldaria.maker.core.ui.layout.matchdetail

import androidx.compose.runtime.snapshots.SnapshotStateMap

class SelectionToggleHandler(
    private val selectionState: SnapshotStateMap<String, Boolean>
) : (String) -> Unit {
    // Clears every selection, then toggles the chosen key.
    override fun invoke(hashKeySelected: String) {
        selectionState.forEach { (key, _) ->
            selectionState[key] = false
        }
        // An absent key reads as false and is added as true.
        selectionState[hashKeySelected] = !(selectionState[hashKeySelected] ?: false)
    }
}
