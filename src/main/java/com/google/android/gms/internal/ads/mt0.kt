package com.google.android.gms.internal.ads

/**
 * Query-value helpers of the data layer, under the name the callers give.
 */
object mt0 {
    /**
     * The values comma-joined, as one filters[..][value] (or culture) query value.
     */
    @JvmStatic
    fun a(values: Collection<*>): String = values.joinToString(",")
}
