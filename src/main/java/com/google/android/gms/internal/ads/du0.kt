package com.google.android.gms.internal.ads

import app.videolist.CardKeyGroup

/**
 * Video card helpers of the content modules, under the name the callers give.
 */
object du0 {
    /** The card group whose keys hold the given card design; any other design is group A. */
    @JvmStatic
    fun d(cardDesign: String?): CardKeyGroup =
        CardKeyGroup.entries.firstOrNull { cardDesign in it.keyList } ?: CardKeyGroup.A
}
