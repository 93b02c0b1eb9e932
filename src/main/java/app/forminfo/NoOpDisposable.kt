/*
 * Disposal result that does nothing, for effects with no cleanup.
 */
package app.forminfo

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposable: DisposableEffectResult {

    override fun dispose() { }
}
