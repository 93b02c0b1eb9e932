/*
 * Turns one analytics call into a Bundle for each registered ScreenTracker and hands that bundle
 * back to the same tracker's logEvent. The four lateinit sources (userUpdater, technicalKeys,
 * videoKeys, contentKeys) must be assigned before trackEvent runs, or reading them throws.
 * Content, user, technical, video and hierarchy values are read again on each pass of the loop.
 * Fields behind the TEALIUM check go only to trackers whose getEvent reports that provider. The
 * technical keys object is shared and changed inside the loop, so eventTime and eventSequence
 * advance once for each Tealium tracker, not once per call.
 */
package app.analytics

import android.os.Bundle
import app.analytics.keys.ContentKeys
import app.analytics.keys.TechnicalKeys
import app.analytics.keys.VideoKeys
import app.config.AnalyticsProvider
import app.analytics.user.UserAnalytics
import tracking.AnalyticsEvent
import tracking.PassRequest
import kotlinx.coroutines.flow.MutableStateFlow
import java.security.MessageDigest
import java.text.Normalizer
import java.time.Instant
import java.time.format.DateTimeFormatter
import timber.log.Timber

class AnalyticsTracker {

  lateinit var userUpdater: (() -> UserAnalytics)
  lateinit var technicalKeys: TechnicalKeys
  lateinit var videoKeys: VideoKeys
  lateinit var contentKeys: ContentKeys

  /**
   * Trackers are visited in insertion order; an empty list means trackEvent does nothing beyond
   * the debug log line.
   */
  val listeners = ArrayList<ScreenTracker>()

  /**
   * While true, trackEvent returns before logging or building anything, so events raised meanwhile
   * are dropped, not queued.
   */
  val sendingFlag = MutableStateFlow(false)

    fun trackEvent(passRequest: PassRequest, event: AnalyticsEvent?) {
        if (sendingFlag.value) return
        Timber.d(passRequest.toString())

        for (listener in listeners) {
            // System data
            val platform = listener.getEvent()
            // Invoked once per tracker, so each bundle gets its own user snapshot.
            val user = userUpdater.invoke()
            val technical = technicalKeys
            val content = contentKeys
            val video = videoKeys

            // The screen name sits between section and field in every key; prefix "Home" gives
            // "contentHomelanguage".
            val prefix = listener.getScreenName()

            val eventBundle = Bundle().apply {
                // Content data
                putString(key("content", prefix, "eventCategory"), event?.category)
                putString(key("content", prefix, "eventLabel"), event?.label)
                putString(key("content", prefix, "eventAction"), event?.action)
                if (platform == AnalyticsProvider.TEALIUM) {
                    putString(key("content", prefix, "searchTerm"), event?.searchTerm)
                }

                putString(key("content", prefix, "language"), content.language)

                if (platform == AnalyticsProvider.TEALIUM) {
                    putString(
                        key("content", prefix, "searchNumberResults"),
                        content.searchNumberResults
                    )
                    putString(
                        key("content", prefix, "searchPageNavigation"),
                        content.searchPageNavigation
                    )
                }

                // User data
                putString(
                    key("user", prefix, "userType"),
                    if (user.fanId.isNotEmpty()) "registered" else "guest"
                )
                putString(key("user", prefix, "guestId"), user.guestId)
                putString(key("user", prefix, "fanId"), user.fanId)
                // Consent is sent as "1" or "0"; an empty e-mail sends the literal "n/a" in place
                // of a digest, under a key built the same way key() would build it.
                if (platform == AnalyticsProvider.TEALIUM) {
                    putString(key("user", prefix, "profileConsent"), if (user.profileConsent) "1" else "0")

                    // SHA-256 of the e-mail as lowercase hex
                    putString("user" + prefix + "hashedEmail",
                        (if (user.email.isNotEmpty()) {
                            MessageDigest.getInstance("SHA-256")
                                .digest(user.email.toByteArray(Charsets.UTF_8))
                                .joinToString("") { "%02x".format(it) }
                        } else "n/a"))
                }

                // Technical
                putString(key("technical", prefix, "clientId"), user.clientId)
                putString(key("technical", prefix, "appVersion"), technical.appVersion)
                if (platform == AnalyticsProvider.TEALIUM) {
                    // A formatting failure is caught and leaves eventTime empty, so the bundle is
                    // still sent.
                    technical.eventTime = try {
                        DateTimeFormatter.ISO_INSTANT.format(Instant.now())
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        ""
                    }
                    // Incremented before it is written, so the value sent already counts this
                    // event: starting from 0, the first Tealium bundle carries "1". With two
                    // Tealium trackers, one call advances it twice.
                    technical.eventSequence++
                    putString(key("technical", prefix, "environment"), technical.environment)
                    putString(key("technical", prefix, "serviceLevel"), technical.serviceLevel.service)
                    putString(
                        "technical" + prefix + "datalayerVersion",
                        technical.datalayerVersion
                    )
                    putString(
                        key("technical", prefix, "eventSequence"),
                        technical.eventSequence.toString()
                    )
                    putString("technical" + prefix + "eventTime", technical.eventTime)
                    putString(key("technical", prefix, "hostName"), technical.hostName)
                    putString(key("technical", prefix, "assetType"), technical.assetType)
                    putString(key("technical", prefix, "productType"), technical.productType)
                    putString(key("technical", prefix, "tenantName"), technical.tenantName)
                    putString(key("technical", prefix, "assetGroupName"), technical.assetGroupName)
                    putString(key("technical", prefix, "assetName"), technical.assetName)
                    putString(key("technical", prefix, "tenantId"), technical.tenantId)
                    putString(key("technical", prefix, "isWebView"), technical.isWebView.toString())
                    putString("technical" + prefix + "errorCode", technical.errorCode)
                }

                // Video
                putString(key("video", prefix, "videoId"), video.videoId)
                putString(key("video", prefix, "videoName"), video.videoName)
                putString(key("video", prefix, "videoDuration"), video.videoDuration)
                putString(key("video", prefix, "videoIsLive"), video.videoIsLive.type)

                // Process hierachy
                putString(key("content", prefix, "hierarchy1"), passRequest.hierarchy1)
                putString(key("content", prefix, "hierarchy2"), passRequest.hierarchy2)
                putString(key("content", prefix, "hierarchy3"), passRequest.hierarchy3)
                putString(key("content", prefix, "hierarchy4"), passRequest.hierarchy4)
                putString(key("content", prefix, "hierarchy5"), passRequest.hierarchy5)
                putString(key("content", prefix, "hierarchy6"), passRequest.hierarchy6)
                // Non-empty hierarchy levels are joined with "-" and the result is cut to 100
                // characters; "shop", "", "kits" gives "shop-kits", while an empty hierarchy1 with
                // hierarchy2 "a" gives "-a".
                val fullPath: String = buildString {
                    if (passRequest.hierarchy1.isNotEmpty()) append(passRequest.hierarchy1)
                    if (passRequest.hierarchy2.isNotEmpty()) append("-${passRequest.hierarchy2}")
                    if (passRequest.hierarchy3.isNotEmpty()) append("-${passRequest.hierarchy3}")
                    if (passRequest.hierarchy4.isNotEmpty()) append("-${passRequest.hierarchy4}")
                    if (passRequest.hierarchy5.isNotEmpty()) append("-${passRequest.hierarchy5}")
                    if (passRequest.hierarchy6.isNotEmpty()) append("-${passRequest.hierarchy6}")
                }.take(100)
                putString(key("content", prefix, "screenName"), fullPath)

                // Tealium trackers get the fixed event name "link". Others get the action in NFD
                // form with hyphens turned into underscores, so "add-to-cart" becomes
                // "add_to_cart". Without an event, the bundle is logged as "view".
                if (event != null) {
                    if (listener.getEvent() == AnalyticsProvider.TEALIUM) {
                        listener.logEvent(this, "link")
                    } else {
                        listener.logEvent(
                            this,
                            Normalizer.normalize(event.action, Normalizer.Form.NFD).replace("-", "_")
                        )
                    }
                } else {
                    listener.logEvent(this, "view")
                }
            }
        }
    }

    /**
     * Joins the three parts with no separator: key("user", "Home", "fanId") returns
     * "userHomefanId".
     */
    private fun key(prefix: String, value1: String, value2: String) = "$prefix$value1$value2"
}
