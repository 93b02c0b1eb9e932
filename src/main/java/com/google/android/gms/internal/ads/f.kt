package com.google.android.gms.internal.ads

import app.page.Preset

/** The key under which screens keep the state of one module's preset. */
fun Preset.f(): String = presetId + randomHash
