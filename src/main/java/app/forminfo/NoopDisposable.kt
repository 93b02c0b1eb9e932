/*
 * A disposable effect result whose dispose does nothing on teardown.
 */
package app.forminfo

import androidx.compose.runtime.DisposableEffectResult

class NoopDisposable : DisposableEffectResult {
    override fun dispose() {}
}
