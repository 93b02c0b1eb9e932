/*
 * Withholds each frame of the view, by returning false, until the shared flag becomes true; then
 * it removes itself and lets drawing continue.
 */
package com.weldaria.maker.core

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.MutableState

class SplashPreDrawListener(
    private val view: View,
    private val state: MutableState<Boolean>
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        return if (state.value) {
            view.viewTreeObserver.removeOnPreDrawListener(this)
            true
        } else false
    }
}
