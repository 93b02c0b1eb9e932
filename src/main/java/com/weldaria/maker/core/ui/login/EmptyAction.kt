/*
 * A single shared callback instance; invoking it does nothing at all.
 */
package com.weldaria.maker.core.ui.login

object EmptyAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
