/*
 * A no-op callback object for places that require a handler.
 */
package com.weldaria.maker.core.ui.more

internal object EmptyAction : () -> Unit {
    override fun invoke() {
        // empty
    }
}
