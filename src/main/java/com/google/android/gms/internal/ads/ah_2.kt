package com.google.android.gms.internal.ads

import listcard.ListCardVariant

object ah_2 {
    /** The gallery card variant whose key is the given design; any other design is variant A. */
    fun d(cardDesign: String?): ListCardVariant =
        ListCardVariant.entries.firstOrNull { it.getKey() == cardDesign } ?: ListCardVariant.A
}
