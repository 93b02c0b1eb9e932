/*
 * A shared no-op callback for screens that need an action which does nothing.
 */
package app.navigation

object EmptyAction2: () -> Unit {
    override fun invoke() {
    }
}
