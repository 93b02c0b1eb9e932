/*
 * Callback that does nothing when invoked, so dismiss requests passed to it are ignored.
 */
package app.maker.ui

object DismissAction2 :
    () -> Unit {
    override fun invoke() {
    }

}
