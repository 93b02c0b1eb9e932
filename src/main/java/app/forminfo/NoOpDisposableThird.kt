/*
 * Empty DisposableEffectResult: dispose returns at once and frees nothing.
 */
package app.forminfo

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposableThird : DisposableEffectResult {
    override fun dispose() {
    }
}
