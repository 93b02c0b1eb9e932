/*
 * Callback that holds a context and calls openPlayStore with it when invoked.
 */
package app.maker.ui

import android.content.Context

class OpenPlayStoreAction(val context: Context) :
    () -> Unit {
    override fun invoke() {
        openPlayStore(context)
    }

}
