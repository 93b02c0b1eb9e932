package launcher

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.text.Html
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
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
 * app's windows (dialogs and sheets included), as accessibility services read them, and through
 * their plain Android views. The activities the app starts are followed as the system does.
 */
@Suppress("UNCHECKED_CAST")
class AppRun private constructor(first: ActivityScenario<Activity>) {

    /** The app's activities as the system stacks them: the last one is on top. */
    private val stack = mutableListOf(first)

    val scenario: ActivityScenario<Activity> get() = stack.last()

    /** Every text on screen (texts, typed text, content descriptions; then the plain views'), parents before children. */
    fun texts(): List<String> {
        var out = emptyList<String>()
        scenario.onActivity { activity ->
            out = nodes(activity).flatMap { nodeTexts(it) + it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } + views(activity).flatMap { viewTexts(it) }
        }
        return out
    }

    /** The views of the app's windows (the top activity's, then dialogs' and sheets'), parents before children. */
    fun views(): List<View> {
        var out = emptyList<View>()
        onActivity { out = views(it) }
        return out
    }

    /** For each WebView on screen, its URL, or the text of the HTML it was handed. */
    fun webTexts(): List<String> = views().filter { it is WebView && it.isShown }.map { view ->
        val html = shadowOf(view as WebView).lastLoadDataWithBaseURL?.data ?: shadowOf(view).lastLoadData?.data.orEmpty()
        view.url ?: Html.fromHtml(html.replace(Regex("(?s)<(script|style).*?</\\1>"), ""), Html.FROM_HTML_MODE_COMPACT).toString().replace(Regex("\\s+"), " ").trim()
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
        layout()
        follow()
        Thread.sleep(50)
    }

    private fun layout() = globalViews().flatMap { withDescendants(it) }.filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }

    /**
     * Follows the app's own activities as the system does: one the app started goes on top (the one
     * below stops), and one that finished gives way to the one below, which resumes.
     */
    private fun follow() {
        val app = shadowOf(context as Application)
        if (app.peekNextStartedActivity()?.resolveActivity(context.packageManager)?.packageName == context.packageName) startActivity(app.nextStartedActivity)
        var finished = false
        onActivity { finished = it.isFinishing }
        if (finished && stack.size > 1) {
            stack.removeLast().close()
            scenario.moveToState(Lifecycle.State.RESUMED)
        }
    }

    /** Starts [intent]'s activity: one of a launch mode other than standard that runs gets it as a new intent, the ones above it closed. */
    private fun startActivity(intent: Intent) {
        val info = intent.resolveActivityInfo(context.packageManager, 0)
        val at = stack.indexOfLast { s -> var name = ""; s.onActivity { name = it.javaClass.name }; name == info.name }
        if (at >= 0 && info.launchMode != ActivityInfo.LAUNCH_MULTIPLE) {
            while (stack.size > at + 1) stack.removeLast().close()
            scenario.moveToState(Lifecycle.State.RESUMED)
            onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, intent) }
        } else {
            scenario.moveToState(Lifecycle.State.CREATED)
            stack += launch(Intent(intent).setClassName(info.packageName, info.name))
        }
    }

    /** Opens the posted notification titled [title] as a tap on it does: its content intent starts its activity. */
    fun openNotification(title: String) {
        val notification = notifications().lastOrNull { it.extras.getCharSequence("android.title")?.toString() == title } ?: error("no notification '$title'")
        startActivity(shadowOf(notification.contentIntent).savedIntent)
    }

    /** The user leaves the app and starts it again from its icon: its activities close, its stored data stays. */
    fun restart() {
        stack.asReversed().forEach { it.close() }
        stack.clear()
        stack += launch(launchIntent(null))
    }

    /** The app's last permission request, once the user has answered the system's dialog for it. */
    private var answered: Any? = null

    /** The permissions of the system's dialog while the app's last request for them is unanswered (none when no such dialog shows). */
    fun permissionsAsked(): List<String> {
        var out = emptyList<String>()
        onActivity { out = shadowOf(it).lastRequestedPermission?.takeIf { r -> r !== answered }?.requestedPermissions?.toList().orEmpty() }
        return out
    }

    /** Answers the system's permission dialog as its Allow or Don't allow does: the app, paused under it, gets the result and resumes. */
    private fun answerPermission(allow: Boolean) {
        scenario.moveToState(Lifecycle.State.STARTED)
        onActivity { activity ->
            val request = shadowOf(activity).lastRequestedPermission.also { answered = it }
            if (allow) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
            val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        }
        scenario.moveToState(Lifecycle.State.RESUMED)
    }

    /**
     * Clicks the clickable plain view showing [text] (as its text or description; a view inside a
     * Compose screen, such as the poll, is a control of its own), else the nearest clickable node
     * around the first node showing it. While the system's permission dialog shows, `Allow` and
     * `Don't allow` answer it.
     */
    fun tap(text: String) = if (text in listOf("Allow", "Don't allow") && permissionsAsked().isNotEmpty()) answerPermission(text == "Allow") else onActivity { activity ->
        val view = views(activity).filter { text in viewTexts(it) }.firstNotNullOfOrNull { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } }
        if (view != null) {
            check(view.isEnabled) { "'$text' is not enabled" }
            view.performClick()
        } else {
            val node = nodes(activity).firstOrNull { n -> nodeTexts(n).any { it == text } || n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true }
                ?: error("no node showing '$text'")
            val target = generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } ?: error("'$text' is not clickable")
            target.config[SemanticsActions.OnClick].action?.invoke()
        }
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

    /** Types [value] into the first text field showing [label] (as its text, or its label or placeholder drawn inside), or into the N-th for `#N`. */
    fun type(label: String, value: String) = onActivity { field(it, label).config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value)) }

    /** Types into the [index]-th text field on screen, from 0 (the sign-in fields show their label only while empty). */
    fun typeInto(index: Int, value: String) = type("#${index + 1}", value)

    /** Presses the keyboard's action key (search, done, go) on the text field showing [label]. */
    fun submit(label: String) = onActivity { field(it, label).config[SemanticsActions.OnImeAction].action?.invoke() }

    private fun field(activity: Activity, label: String): SemanticsNode {
        val fields = nodes(activity).filter { SemanticsActions.SetText in it.config }
        return Regex("#(\\d+)").matchEntire(label)?.let { fields.getOrNull(it.groupValues[1].toInt() - 1) }
            ?: fields.firstOrNull { n -> withDescendants(n).any { d -> nodeTexts(d).any { label in it } } } ?: error("no text field showing '$label'")
    }

    /**
     * Touches the switch or tick box in the row of [label] where a finger would: the nearest part
     * around the text that reads taps (a drawn switch has no semantics node of its own).
     */
    fun switch(label: String) = onActivity { activity ->
        layout()
        val (window, text) = windowNodes(activity).lastOrNull { label in nodeTexts(it.second) } ?: error("no node showing '$label'")
        val path = generateSequence(text.layoutInfo) { it.parentInfo }.toList()
        val control = path.firstNotNullOfOrNull { row -> withDescendants(row).firstOrNull { it !in path && readsTaps(it) } } ?: error("no switch in the row of '$label'")
        val at = control.coordinates.boundsInWindow().center
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(down, down + 50, action, at.x, at.y, 0).let { window.dispatchTouchEvent(it); it.recycle() }
        }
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

    /** Hands the YouTube player on screen [event] (`ready`, `stateChange=1`…) as its IFrame page sends it through YouTubePlayerBridge. */
    fun player(event: String) = onActivity { activity ->
        val bridge = views(activity).filterIsInstance<WebView>().mapNotNull { shadowOf(it).getJavascriptInterface("YouTubePlayerBridge") }.lastOrNull()
            ?: error("no YouTube player on screen")
        val args = listOfNotNull(event.substringAfter('=', "").ifEmpty { null })
        val name = "send" + event.substringBefore('=').replaceFirstChar { it.uppercase() }
        val method = bridge.javaClass.methods.firstOrNull { it.name == name && it.parameterCount == args.size } ?: error("no player event '$event'")
        method.invoke(bridge, *args.toTypedArray())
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
                val run = AppRun(launch(launchIntent(link)))
                try { run.block() } finally {
                    ShadowChoreographer.setPaused(false)
                    run.stack.asReversed().forEach { it.close() }
                }
            } finally {
                StandInBackend.stop()
            }
        }

        /** The launcher's intent, as the icon sends it, with [link] as its data. */
        private fun launchIntent(link: String?): Intent {
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            link?.takeIf { it.isNotBlank() }?.let {
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(it)
            }
            return intent
        }

        /**
         * Launches the activity of [intent], once the frame that the clock still holds has run (the new
         * window is laid out in the next one). From then on frames follow the clock, one per vsync as on
         * a device, so a running animation (a spinner) doesn't keep the looper busy forever.
         */
        private fun launch(intent: Intent): ActivityScenario<Activity> {
            ShadowChoreographer.setPaused(false)
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
            return ActivityScenario.launch<Activity>(intent).also { ShadowChoreographer.setPaused(true) }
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
        fun nodes(activity: Activity): List<SemanticsNode> = windowNodes(activity).map { it.second }

        /** Each semantics node with the root view of its window. */
        private fun windowNodes(activity: Activity): List<Pair<View, SemanticsNode>> =
            windowRoots(activity).flatMap { w -> composeRoots(w).flatMap { withDescendants(it.semanticsOwner.unmergedRootSemanticsNode) }.map { w to it } }

        private fun views(activity: Activity): List<View> = windowRoots(activity).flatMap { withDescendants(it) }

        /** The text and content description of a plain Android view (not a Compose host) that shows. */
        fun viewTexts(view: View): List<String> = if (view is RootForTest || !view.isShown) emptyList()
            else listOfNotNull((view as? TextView)?.text?.toString(), view.contentDescription?.toString()).filter { it.isNotEmpty() }

        /** The activity's window, then the windows it opened (dialogs, sheets): not those of the activities below it. */
        private fun windowRoots(activity: Activity): List<View> = listOf(activity.window.decorView) + globalViews().filter { v ->
            v !== activity.window.decorView && generateSequence(v.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity }
        }

        /** The root views of the app's windows, as the window manager holds them. */
        private fun globalViews(): List<View> {
            val global = Class.forName("android.view.WindowManagerGlobal")
            return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>).toList()
        }

        fun withDescendants(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { withDescendants(it) }

        /** A layout node and those below it (the children aren't public: LayoutNode's own list). */
        private fun withDescendants(node: LayoutInfo): List<LayoutInfo> =
            listOf(node) + (node.javaClass.getMethod("getChildren\$ui_release").invoke(node) as List<LayoutInfo>).flatMap { withDescendants(it) }

        /** Whether a layout node reads taps itself: a pointer input (a drawn switch) or a toggle (a tick box). */
        private fun readsTaps(node: LayoutInfo) =
            node.getModifierInfo().any { it.modifier.javaClass.simpleName.let { name -> name == "SuspendPointerInputElement" || "Toggleable" in name } }

        private fun withDescendants(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { withDescendants(g.getChildAt(it)) } } ?: emptyList())

        fun findWebView(view: View): WebView? = when (view) {
            is WebView -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
            else -> null
        }
    }
}
