/*
 * Wraps a NavController as a no-argument action that pops the back stack when invoked.
 */
package com.weldaria.maker.core.ui.generic

import androidx.navigation.NavController

class PopBackStackAction(private val controller: NavController) : () -> Unit {
    override fun invoke() {
        controller.popBackStack()
    }
}
