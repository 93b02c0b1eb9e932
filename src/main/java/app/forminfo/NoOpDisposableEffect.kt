/*
 * A DisposableEffectResult whose dispose does nothing, so removal runs no cleanup.
 */
package app.forminfo

import androidx.compose.runtime.DisposableEffectResult

private class NoOpDisposableEffect : DisposableEffectResult {
    override fun dispose() {}
}
