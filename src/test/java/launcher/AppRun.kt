package launcher

import android.app.Activity
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.StandInBackend
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.time.Duration
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The app from its start, as the start command runs it and the job tests use it: the stand-in
 * backend, the manifest's providers, the launcher activity started as the host does (with an
 * optional deep link as the intent's data), and a user's steps done through the semantics of the
 * app's windows (dialogs and sheets included), as accessibility services read them.
 */
@Suppress("UNCHECKED_CAST")
class AppRun private constructor(val scenario: ActivityScenario<Activity>) {

    /** Every text on screen (texts, typed text, content descriptions), parents before children. */
    fun texts(): List<String> {
        var out = emptyList<String>()
        scenario.onActivity { activity -> out = nodes(activity).flatMap { nodeTexts(it) + it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        return out
    }

    /** Lets the app and the backend calls run until [done] holds for the texts on screen; fails after 30 s. */
    fun waitFor(what: String, done: (List<String>) -> Boolean): List<String> {
        var texts = texts()
        val until = System.currentTimeMillis() + 30_000
        while (!done(texts) && System.currentTimeMillis() < until) {
            idle()
            texts = texts()
        }
        check(done(texts)) { "not shown: $what\non screen: $texts" }
        return texts
    }

    fun waitForText(vararg wanted: String) = waitFor(wanted.joinToString()) { texts -> wanted.all { it in texts } }

    /**
     * Lets [millis] of the clock pass, then lays the windows out as a device's next frame does: Compose
     * measures and places what only asked to be redrawn (a list filled in place, a sheet moved up) when it
     * draws, and Robolectric draws no frames.
     */
    fun idle(millis: Long = 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        globalViews().flatMap { withDescendants(it) }.filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
        Thread.sleep(50)
    }

    /** Clicks the nearest clickable node around the first node showing [text]. */
    fun tap(text: String) = onActivity { activity ->
        val node = nodes(activity).firstOrNull { n -> nodeTexts(n).any { it == text } || n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true }
            ?: error("no node showing '$text'")
        val target = generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } ?: error("'$text' is not clickable")
        target.config[SemanticsActions.OnClick].action?.invoke()
    }

    /** Taps the last clickable node showing [text]: the screens below the top one stay in the tree. */
    fun tapLast(text: String) = onActivity { activity ->
        val target = nodes(activity).filter { text in nodeTexts(it) }
            .mapNotNull { n -> generateSequence(n) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }.lastOrNull()
            ?: error("no clickable node showing '$text'")
        target.config[SemanticsActions.OnClick].action?.invoke()
    }

    /**
     * Taps [text] where the app then recreates its activity (a language choice): frames run while
     * the new activity is built, as the host's window does; then they follow the clock again.
     */
    fun tapRecreating(text: String) {
        tap(text)
        ShadowChoreographer.setPaused(false)
        try { repeat(30) { idle() } } finally { ShadowChoreographer.setPaused(true) }
    }

    /** Types [value] into the first text field showing [label]. */
    fun type(label: String, value: String) = onActivity { activity ->
        val field = nodes(activity).firstOrNull { n -> SemanticsActions.SetText in n.config && nodeTexts(n).any { label in it } }
            ?: error("no text field showing '$label'")
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
    }

    /** Types into the [index]-th text field on screen (the sign-in fields show their label only while empty). */
    fun typeInto(index: Int, value: String) = onActivity { activity ->
        val field = nodes(activity).filter { SemanticsActions.SetText in it.config }[index]
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
    }

    /** Signs Ana in from More's log-in: the web sign-in's page redirects with her code. */
    fun signInOnWeb() {
        waitForText("More"); tap("More"); waitForText("Log in"); tap("Log in")
        waitFor("the sign-in page") { var found = false; onActivity { found = findWebView(it.window.decorView) != null }; found }
        web("lltm://login?code=code-ana")
    }

    fun back() = onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }

    /** Swipes the first scrollable node that shows [within] (any, when null). */
    fun scroll(down: Boolean = true, within: String? = null) = onActivity { activity ->
        val node = nodes(activity).firstOrNull { n ->
            SemanticsActions.ScrollBy in n.config && (within == null || withDescendants(n).any { d -> within in nodeTexts(d) })
        } ?: error("nothing scrolls")
        node.config[SemanticsActions.ScrollBy].action?.invoke(0f, if (down) 600f else -600f)
    }

    /** Hands [url] to the on-screen WebView's client, as a web engine does when a page navigates. */
    fun web(url: String) = onActivity { activity ->
        // The last one is on top: a screen opened later (a sign-in over the first run's policy) is drawn after.
        val webView = withDescendants(activity.window.decorView).filterIsInstance<WebView>().lastOrNull() ?: error("no WebView on screen")
        val client = shadowOf(webView).webViewClient ?: error("the WebView has no client")
        val uri = Uri.parse(url)
        val request = object : WebResourceRequest {
            override fun getUrl() = uri
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        if (!client.shouldOverrideUrlLoading(webView, request)) {
            webView.loadUrl(url)
            client.onPageStarted(webView, url, null)
            client.onPageFinished(webView, url)
        }
    }

    private fun onActivity(block: (Activity) -> Unit) = scenario.onActivity(block)

    companion object {
        private val context: Context get() = ApplicationProvider.getApplicationContext()

        /** Starts the backend and the app, runs [block], then closes both. */
        fun start(link: String? = null, block: AppRun.() -> Unit) {
            println("stand-in backend at ${StandInBackend.start()}")
            // The reCAPTCHA stand-in refuses a blank site key, as the service does.
            if (System.getProperty("maker.recaptchaKey").isNullOrBlank()) System.setProperty("maker.recaptchaKey", "weldaria-site-key")
            try {
                startProviders()
                val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
                link?.takeIf { it.isNotBlank() }?.let {
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(it)
                }
                ActivityScenario.launch<Activity>(intent).use { scenario ->
                    // From here frames follow the clock, one per vsync as on a device, so a running
                    // animation (a spinner) doesn't keep the looper busy forever.
                    ShadowChoreographer.setPaused(true)
                    try { AppRun(scenario).block() } finally { ShadowChoreographer.setPaused(false) }
                }
            } finally {
                StandInBackend.stop()
            }
        }

        /** The manifest's content providers (FirebaseInitProvider), which the system starts with the app. */
        private fun startProviders() {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
                .forEach { Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it.authority) }
        }

        /** Delivers an FCM message (FCM's JSON format) to the service that handles MESSAGING_EVENT, as the system does. */
        fun push(json: JSONObject) {
            val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName)
            val name = context.packageManager.queryIntentServices(event, 0).first().serviceInfo.name
            val service = Robolectric.buildService(Class.forName(name) as Class<FirebaseMessagingService>).create().get()
            val bundle = Bundle()
            json.optJSONObject("notification")?.let { n ->
                bundle.putString("gcm.n.e", "1")
                mapOf("title" to "gcm.n.title", "body" to "gcm.n.body", "image" to "gcm.n.image", "channel_id" to "gcm.n.android_channel_id")
                    .forEach { (key, param) -> if (n.has(key)) bundle.putString(param, n.getString(key)) }
            }
            json.optJSONObject("data")?.let { d -> d.keys().forEach { bundle.putString(it, d.getString(it)) } }
            service.onMessageReceived(RemoteMessage(bundle))
        }

        fun notifications() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

        fun nodeTexts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

        /** The semantics nodes of every window of the app: the activity's, then dialogs' and sheets'. */
        fun nodes(activity: Activity): List<SemanticsNode> =
            windowRoots(activity).flatMap { composeRoots(it) }.flatMap { withDescendants(it.semanticsOwner.unmergedRootSemanticsNode) }

        private fun windowRoots(activity: Activity): List<View> =
            listOf(activity.window.decorView) + globalViews().filter { it !== activity.window.decorView }

        /** The root views of the app's windows, as the window manager holds them. */
        private fun globalViews(): List<View> {
            val global = Class.forName("android.view.WindowManagerGlobal")
            return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>).toList()
        }

        fun withDescendants(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { withDescendants(it) }

        fun withDescendants(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { withDescendants(g.getChildAt(it)) } } ?: emptyList())

        fun findWebView(view: View): WebView? = when (view) {
            is WebView -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
            else -> null
        }
    }
}
