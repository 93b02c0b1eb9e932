/*
 * Loads banners per preset and exposes them to Compose. getBanner launches a coroutine in
 * viewModelScope. It first stores a loading state under the preset's key, then replaces it with
 * the use case's result. BannerScreen reads bannerStates by that same key. The companion function
 * builds and sends impression and click events without needing a view-model instance.
 */
package com.weldaria.maker.ui.banner.ui

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.analytics.EventBuilder
import app.analytics.ScreenRouteResolver
import com.google.android.gms.internal.ads.f
import app.model.AppSession
import dagger.hilt.android.lifecycle.HiltViewModel
import app.banner.Banner
import app.repositories.ErrorResult
import kotlinx.coroutines.launch
import app.page.Preset
import app.config.Screen
import app.result.Result
import app.banner.BannerUseCase
import javax.inject.Inject

@HiltViewModel
class BannerViewModel @Inject constructor(
    private val session: AppSession,
    private val getBanner: BannerUseCase,
    ) : ViewModel() {

    /**
     * The defaults, not loading and Success(null), stand for "no banner to show".
     */
    data class BannerState(
        val loading: Boolean = false,
        val banner: Result<ErrorResult, Banner> = Result.Success(null)
    )

    companion object {
        /**
         * The banner name is NFD-normalised, stripped of spaces, hyphens and underscores, then
         * lowercased. For example, "Summer_Sale 2" becomes "summersale2", giving
         * "impression-summersale2" or "click-summersale2-<url>". An empty name becomes "n/a", and
         * on a click an empty url also becomes "n/a".
         */
        fun sendBannerTelemetry(
            telemetry: AnalyticsTracker,
            screenName: String,
            banner: Banner,
            isClick: Boolean,
        ) {
            val bannerType = if (banner.name.isNotEmpty()) {
                java.text.Normalizer.normalize(banner.name, java.text.Normalizer.Form.NFD)
                    .replace(" ", "")
                    .replace("-", "")
                    .replace("_", "")
                    .lowercase()
            } else {
                "n/a"
            }
            val eventName = if (isClick) {
                val url = banner.url.ifEmpty { "n/a" }
                "click-$bannerType-$url"
            } else {
                "impression-$bannerType"
            }
            telemetry.trackEvent(
                ScreenRouteResolver(Screen.BANNER).resolve(screenName, ""),
                EventBuilder(Screen.BANNER, "banner", eventName).build()
            )
        }
    }

    /**
     * A snapshot-state map, so composables reading an entry recompose when it is replaced.
     */
    val bannerStates = mutableStateMapOf<String, BannerState>()

    fun getBanner(preset: Preset, id: String) {
        viewModelScope.launch {
            // The loading entry is written before the suspending call, so readers see an entry for
            // this key right away.
            bannerStates[preset.f()] = BannerState(loading = true)
            val key = preset.f()
            val result =
                getBanner.getBanner(
                    id,
                    session.isoCode,
                )
            // Overwrites the loading entry. If two loads run for the same key, whichever finishes
            // last decides the stored state.
            bannerStates[key] = BannerState(loading = false, banner = result)
        }
    }

}
