/*
 * Holds shared drawable helpers: a lazily made main-looper Handler and a conversion of intrinsic
 * dimensions to a Compose Size.
 */
package app.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

object DrawableSizes {
    /**
     * NONE mode skips locking, so first access must not race across threads.
     */
    val mainHandler: Lazy<Handler> = lazy(LazyThreadSafetyMode.NONE) {
        Handler(Looper.getMainLooper())
    }

    fun intrinsicSize(drawable: Drawable): Size {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        // A dimension of -1 means none, giving Size.Unspecified, while 0 counts as a real size.
        return if (width >= 0 && height >= 0) {
            Size(width.toFloat(), height.toFloat())
        } else {
            Size.Unspecified
        }
    }
}
