// Stand-in for Google Mobile Ads internals (obfuscated in play-services-ads, which is not served): flags, flag holders, executors, logger, adapter creator.
package com.google.android.gms.internal.ads

import android.content.Context
import android.util.Log
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The flag registry: A8 gates background initialization; flags keep their defaults. */
object gs {
    class Flag(val name: String, val default: Any)
    class Reader {
        fun a(flag: Flag): Any = flag.default
    }

    @JvmField val A8 = Flag("gads:init:init_on_bg_thread", false)

    /** Loads the flags; the stand-in's flags keep their defaults. */
    @JvmStatic fun b(context: Context) = Unit
}

/** Flag holders read with d(). */
class qt private constructor(private val value: Boolean) {
    fun d(): Any = value
    companion object {
        @JvmField val a = qt(false)
        @JvmField val b = qt(false)
    }
}

object ib0 {
    @JvmField val a: Executor = Executors.newSingleThreadExecutor()
    @JvmField val b: Executor = Executors.newSingleThreadExecutor()
}

object sb0 {
    @JvmStatic fun b(message: String) { Log.d("Ads", message) }
    @JvmStatic fun h(message: String, e: Throwable) { Log.e("Ads", message, e) }
}

/** Mediation adapter creator; there are no adapters. */
class j20
