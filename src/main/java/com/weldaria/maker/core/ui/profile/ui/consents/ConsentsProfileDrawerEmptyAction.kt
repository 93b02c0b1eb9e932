/*
 * A zero-argument callback whose invoke does nothing when called.
 */
package com.weldaria.maker.core.ui.profile.ui.consents

class ConsentsProfileDrawerEmptyAction : Function0<Unit> {
    override fun invoke() { }
}
