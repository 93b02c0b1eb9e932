/*
 * An effect result with an empty dispose, for effects that need no teardown.
 */
package app.forminfo

import androidx.compose.runtime.DisposableEffectResult

private class NoOpDisposableEffectTwo : DisposableEffectResult {
    override fun dispose() {}
}
