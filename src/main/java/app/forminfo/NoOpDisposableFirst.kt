/*
 * Implements DisposableEffectResult with an empty dispose, so disposal releases nothing.
 */
package app.forminfo

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposableFirst : DisposableEffectResult {
    override fun dispose() {
    }
}
