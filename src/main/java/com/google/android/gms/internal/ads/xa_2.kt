package com.google.android.gms.internal.ads

import java.util.UUID

object xa_2 {
    /** A new random hash for Preset.randomHash. */
    fun i(): String = UUID.randomUUID().toString()
}
