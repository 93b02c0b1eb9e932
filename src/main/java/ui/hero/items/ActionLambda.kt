/*
 * Wraps a no-argument action in a function object that forwards invoke.
 */
package ui.hero.items

internal class ActionLambda(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
