/*
 * Another zero-argument Unit callback; invoking it has no effect.
 */
package com.weldaria.maker.core.ui.profile.ui.consents

class ConsentsProfileDrawerNoOp : Function0<Unit> {
    override operator fun invoke() {}
}
