/*
 * A shared no-op callback for places that require an action.
 */
package com.weldaria.maker.core.ui.previewapp

object DoNothingAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
