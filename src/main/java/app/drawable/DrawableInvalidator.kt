/*
 * Forwards a Drawable's callbacks to owner: invalidation updates owner's state, and scheduling
 * goes through the shared main-looper Handler.
 */
package app.drawable

import android.graphics.drawable.Drawable

class DrawableInvalidator(
    private val owner: TeamDetailSingleDrawerKt,
) : Drawable.Callback {

    override fun invalidateDrawable(who: Drawable) {
        // The counter advances on every call, so observers see a change even when the size below
        // stays the same.
        owner.invalidateCount.value += 1
        owner.size.value = DrawableSizes.intrinsicSize(owner.drawable)
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, whenMillis: Long) {
        DrawableSizes.mainHandler.value.postAtTime(what, whenMillis)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        DrawableSizes.mainHandler.value.removeCallbacks(what)
    }
}
