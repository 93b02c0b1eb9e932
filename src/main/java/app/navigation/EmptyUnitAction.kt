/*
 * Singleton no-op callback for slots that need a zero-argument action.
 */
package app.navigation

internal object EmptyUnitAction : () -> Unit {
    override fun invoke() {}
}
