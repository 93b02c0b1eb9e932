/*
 * A singleton no-op callback for places that require a () -> Unit.
 */
package app.consents.ui

object EmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
