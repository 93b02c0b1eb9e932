/*
 * Singleton callable that does nothing, for callbacks needing no action.
 */
package com.weldaria.maker.core.ui.profile

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
