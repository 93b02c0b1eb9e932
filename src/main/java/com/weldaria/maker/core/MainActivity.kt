/*
 * Single activity hosting the Compose UI built by MakerApp. An incoming deep link comes from the
 * intent's data URI or, failing that, a "link" extra, and is stored with isLoading in Compose
 * state that both onCreate and onNewIntent write, so a link that arrives while the activity runs
 * recomposes MakerApp. Before setting content, onCreate configures the injected analytics tracker
 * with a user lambda, technical, video and content keys, and two listeners. MakerApp's trailing
 * callback starts PlayBackService once, and onDestroy stops it.
 */
package com.weldaria.maker.core

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.analytics.AnalyticsTracker
import app.analytics.base.BaseAnalyticsListener
import app.analytics.keys.ContentKeys
import app.analytics.keys.TechnicalKeys
import app.analytics.keys.VideoKeys
import app.analytics.tealium.TealiumAnalyticsListener
import app.analytics.user.UserAnalytics
import app.config.Environment
import app.deeplink.DeepLink
import app.di.BaseActivity
import app.di.MainActivityListener
import app.maintenance.MaintenanceConfig
import app.model.AppSession
import app.notify.PushLinkHandler
import app.data.r2_2
import app.data.r_2
import app.data.s2_2
import app.data.u2_2
import app.data.v2_2
import com.google.android.gms.internal.ads.gs
import com.google.android.gms.internal.ads.ib0
import com.google.android.gms.internal.ads.j20
import com.google.android.gms.internal.ads.qt
import com.google.android.gms.internal.ads.sb0
import com.weldaria.maker.common.components.audioplayer.PlayBackService
import com.weldaria.maker.core.ui.MakerApp
import com.lfp.rac.R
import javax.inject.Inject

class MainActivity : BaseActivity() {

    @Inject lateinit var telemetry: AnalyticsTracker

    @Inject lateinit var session: AppSession

    @Inject lateinit var firebaseRemoteConfig: MaintenanceConfig

    @Inject lateinit var marketingCloud: PushLinkHandler

    @Inject lateinit var handlerLinks: DeepLink

    /**
     * Plain field, not Compose state, so setting it causes no recomposition; it stops the trailing
     * MakerApp callback from starting PlayBackService more than once per activity instance.
     */
    private var serviceStarted = false

    /**
     * Compose state read inside setContent: writes from onCreate, onNewIntent or
     * onShowPreviewChange recompose MakerApp with the new deepLink and isPreview values.
     */
    private val pendingLink = mutableStateOf<DeepLink?>(null)
    /**
     * Starts true, so MakerApp first receives isPreview = true even when no link arrived.
     */
    private val isLoading = mutableStateOf(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val uri = intent.data
        val link = intent.extras?.getString("link")

        // Any incoming link sets isLoading back to true until MakerApp reports through
        // onShowPreviewChange.
        if (uri != null) {
            pendingLink.value = DeepLink.parse(uri)
            isLoading.value = true
        }

        // The extra is used only when there is no data URI, so a URI wins if both are present; a
        // null or empty extra leaves pendingLink and isLoading untouched.
        if (uri == null && link.isNullOrEmpty().not()) {
            val punixUri = Uri.parse(link!!)
            pendingLink.value = DeepLink.parse(punixUri!!)
            isLoading.value = true
        }

        val application = application

        telemetry.apply {
            val datalayerVersion = session.config.tealiumDatalayerVersion
            // The lambda reads session each time the tracker calls it, not once here; a missing
            // guest or fan gives empty ids and email and profileConsent false.
            userUpdater = {
                UserAnalytics(
                    guestId = session.guest?.uuid.orEmpty(),
                    fanId = session.fan?.uuid.orEmpty(),
                    clientId = session.guest?.clientDspId.orEmpty(),
                    email = session.fan?.email.orEmpty(),
                    profileConsent = session.fan?.noSendDataToThirds ?: false,
                )
            }
            val environment = try {
                Environment.PR.value()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            val versionName = try {
                application.packageManager.getPackageInfo(application.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
            val release = try {
                Environment.PR.value()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            // environment and release both come from Environment.PR.value(), and each becomes an
            // empty string if it throws. With versionName 5.2.0 and release r1, appVersion is
            // 5.2.0-r1; with release empty it is 5.2.0-.
            technicalKeys = TechnicalKeys(
                environment = environment,
                datalayerVersion = datalayerVersion,
                appVersion = "$versionName-$release",
            )
            videoKeys = VideoKeys()
            contentKeys = ContentKeys()
            listeners += BaseAnalyticsListener(application)
            listeners += TealiumAnalyticsListener(
                application,
                session.config.tealiumDatasource,
            )
        }

        if ("".isNotEmpty()) {
            receiveMaxSettings()
        }

        setContent {
            // remember keeps this flag across recompositions; it starts false and only
            // onConfigFinished sets it, so the splash lasts until MakerApp calls that callback.
            val splashVisible = remember { mutableStateOf(false) }

            // onChangeLanguage recreates the activity, so onCreate runs again with the new locale;
            // onConfigFinished sets splashVisible.
            MakerApp(
                telemetry = telemetry,
                marketingCloud = marketingCloud,
                application = application,
                onChangeLanguage = { recreate() },
                onConfigFinished = { splashVisible.value = true },
                deepLink = pendingLink.value,
                isPreview = isLoading.value,
                firebaseRemoteConfig = firebaseRemoteConfig,
                onShowPreviewChange = { ready -> isLoading.value = ready },
            ) {
                // Only the first invocation of this callback starts the service for this activity
                // instance.
                if (!serviceStarted) {
                    startService(Intent(this@MainActivity, PlayBackService::class.java))
                    serviceStarted = true
                }
            }

            // TIRAMISU is API 33, so this branch needs API 34 or later; the listener's onPreDraw
            // returns false, withholding frames, until splashVisible turns true.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                val content: View = requireViewById<View>(android.R.id.content)
                content.viewTreeObserver.addOnPreDrawListener(
                    SplashPreDrawListener(content, splashVisible)
                )
            } else if (!splashVisible.value) {
                // On API 33 and below this image is composed while splashVisible is false; once it
                // flips, recomposition drops it.
                Image(modifier = Modifier.fillMaxSize(),
                    painter = painterResource(R.drawable.splash),
                    contentScale = ContentScale.FillBounds,
                    contentDescription = null
                )
            }
        }
    }

    /**
     * recreate() from onChangeLanguage also runs onDestroy, so the service stops and the new
     * instance starts it again through its own MakerApp callback.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopService(Intent(this@MainActivity, PlayBackService::class.java))
        serviceStarted = false
    }

    /**
     * Same URI-over-extra choice as onCreate; writing the Compose state lets the MakerApp already
     * on screen recompose with the new link and isPreview true, without recreating the activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val uri = intent.data
        val link = intent.extras?.getString("link")

        if (uri != null) {
            pendingLink.value = DeepLink.parse(uri)
            isLoading.value = true
        }

        if (uri == null && link.isNullOrEmpty().not()) {
            val parseUri = Uri.parse(link!!)
            pendingLink.value = DeepLink.parse(parseUri!!)
            isLoading.value = true
        }
    }

    // Registers the listener and starts the ads SDK initialization only once.
    private fun receiveMaxSettings() {
        val listener = MainActivityListener()
        val manager = v2_2.c()
        // Check-and-set under the manager.a lock: only the first caller sets manager.c and goes
        // on; while c is set, later callers only add their listener, and once manager.d is set
        // they call manager.b() instead.
        synchronized(manager.a) {
            if (manager.c) {
                manager.b.add(listener)
                return
            }
            if (manager.d) {
                manager.b()
                return
            }
            manager.c = true
            manager.b.add(listener)
        }
        synchronized(manager.e) {
            // A RemoteException from these three calls is logged, and the remaining steps still
            // run.
            try {
                manager.a(this)
                manager.f.Z0(u2_2(manager))
                manager.f.A1(j20())
            } catch (e: RemoteException) {
                sb0.h("MobileAdsSettingManager initialization failed", e)
            }
            gs.b(this)
            // Both background branches require r_2.d.c.a(gs.A8) to be true, and qt.a is checked
            // before qt.b; when neither passes, manager.e(this) runs on the calling thread.
            if ((qt.a.d() as Boolean) && (r_2.d.c.a(gs.A8) as Boolean)) {
                sb0.b("Initializing on bg thread")
                ib0.a.execute(r2_2(manager, this))
            } else if ((qt.b.d() as Boolean) && (r_2.d.c.a(gs.A8) as Boolean)) {
                ib0.b.execute(s2_2(manager, this))
            } else {
                sb0.b("Initializing on calling thread")
                manager.e(this)
            }
        }
    }
}
