/*
 * Adapts three callback interfaces by storing two untyped references, owner and payload, and
 * casting them inside each method to the type that method expects. Which callbacks work therefore
 * depends on what the adapter was built with; a mismatched object throws ClassCastException when
 * that callback runs.
 */
package app.bridge

import android.content.Context

import app.events.Listener
import app.events.ListenerRegistry

import com.google.android.gms.internal.ads.bz0
import com.google.android.gms.internal.ads.k01
import com.google.android.gms.internal.ads.kb0
import com.google.android.gms.internal.ads.ph0
import com.google.android.gms.internal.ads.pi2
import com.google.android.gms.internal.ads.wu2

import kotlinx.coroutines.internal.g_2

class AdsCallbackAdapter(@JvmField val owner:Any, @JvmField val payload:Any):kb0, ph0, bz0 {

    constructor(owner:ListenerRegistry, payload:g_2): this(owner as Any,payload as Any)

    fun attachListener(listener: Listener) {
        (owner as ListenerRegistry).register(listener)
    }

    override fun b(link: String?): Boolean {
        val context = owner as Context
        val url = payload as String
        AdLinkHandler.openLink(context,url,link)
        return true
    }

    override fun g(isLoaded: Boolean) {
        val helper = (owner as k01)
        val ad = payload as Map<String,String>

        // The message carries the type htmlLoaded and the payload's id entry, which is null if the
        // map has no id key.
        helper.b.b(hashMapOf("messageType" to "htmlLoaded","id" to ad["id"]))
    }

    override fun zza_5(nativeAd: Any) {
        val contentInfo = payload as pi2
        val adapter = nativeAd as wu2
        adapter.g(contentInfo)
    }
}
