// Stand-in for the Google Mobile Ads AdManagerAdView (play-services-ads), which is not served: a load gets no ad, so the view hides.
package com.google.android.gms.ads.admanager

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize

class AdManagerAdView(context: Context) : FrameLayout(context) {
    var adSize: AdSize? = null
        private set
    var adUnitId: String = ""

    fun setAdSize(size: AdSize) { adSize = size }

    /** No ad is served: the view collapses as it does on a no-fill answer. */
    fun loadAd(request: AdRequest) {
        check(adSize != null && adUnitId.isNotEmpty()) { "The ad size and ad unit ID must be set before loadAd is called." }
        visibility = View.GONE
    }
}
