/*
 * Function object that runs the given close callback on each call.
 */
package app.ui.topbar

class CloseAction(private val onClose: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClose()
    }
}
