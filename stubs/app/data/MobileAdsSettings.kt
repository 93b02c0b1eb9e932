// Stand-in for the Google Mobile Ads settings manager and its init callbacks (obfuscated in play-services-ads, which is not served): initialization completes with no adapters.
package app.data

import android.content.Context
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.internal.ads.gs
import com.google.android.gms.internal.ads.j20

/** The settings manager: a/e locks, b queued listeners, c initializing, d initialized, f client API. */
class v2_2 private constructor() {
    @JvmField val a = Any()
    @JvmField val b = ArrayList<OnInitializationCompleteListener>()
    @JvmField var c = false
    @JvmField var d = false
    @JvmField val e = Any()
    @JvmField val f = ClientApi()

    class ClientApi {
        var callback: u2_2? = null
        var adapterCreator: j20? = null
        fun Z0(callback: u2_2) { this.callback = callback }
        fun A1(creator: j20) { adapterCreator = creator }
    }

    /** Binds the client API to the application context. */
    fun a(context: Context) { gs.b(context.applicationContext) }

    /** Hands the (adapter-less) status to every queued listener. */
    fun b() {
        val listeners = synchronized(a) { b.toList().also { b.clear() } }
        val status = InitializationStatus(emptyMap())
        listeners.forEach { it.onInitializationComplete(status) }
    }

    /** Runs the initialization; with no adapters it completes at once. */
    fun e(context: Context) { f.callback?.a() }

    companion object {
        private val instance = v2_2()
        @JvmStatic fun c(): v2_2 = instance
    }
}

/** Initialization-finished callback: marks the manager initialized and notifies its listeners. */
class u2_2(private val manager: v2_2) {
    fun a() {
        synchronized(manager.a) {
            manager.c = false
            manager.d = true
        }
        manager.b()
    }
}

class r2_2(private val manager: v2_2, private val context: Context) : Runnable {
    override fun run() = manager.e(context)
}

class s2_2(private val manager: v2_2, private val context: Context) : Runnable {
    override fun run() = manager.e(context)
}

/** Flag access: r_2.d.c.a(flag) reads a flag's value. */
class r_2 private constructor() {
    @JvmField val c = gs.Reader()
    companion object {
        @JvmField val d = r_2()
    }
}
