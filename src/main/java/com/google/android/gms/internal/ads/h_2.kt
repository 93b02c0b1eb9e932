package com.google.android.gms.internal.ads

import app.page.Preset

object h_2 {
    fun f(preset: Preset): String = preset.f()
}
