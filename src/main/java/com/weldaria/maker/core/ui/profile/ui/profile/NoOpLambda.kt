/*
 * A shared callback that does nothing, passed wherever a lambda is required.
 */
package com.weldaria.maker.core.ui.profile.ui.profile

object NoOpLambda : () -> Unit {
    override fun invoke() = Unit
}
