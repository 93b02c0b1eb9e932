/*
 * Casts its argument to Boolean for updatePushEnabled; non-Booleans throw.
 */
package app.maker.ui

import com.weldaria.maker.core.ui.MakerAppViewModel

class SetFlagAltLambda(private val viewModel: MakerAppViewModel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        viewModel.updatePushEnabled(p1 as Boolean)
    }
}
