package launcher

import android.app.Activity
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.ComponentActivity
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
import java.io.File
import java.time.Duration
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README "Running the app"): plays the host's part and no more. It starts the
 * stand-in backend, launches the app's launcher activity the way the system does (with -Dlink as
 * the intent's data), then runs the steps of -Dsteps, separated by '|':
 *   tap:TEXT          click the node showing TEXT
 *   type:LABEL=VALUE  type VALUE into the text field showing LABEL
 *   back              press back
 *   scroll:down|up    swipe the first scrollable node
 *   web:URL           hand URL to the on-screen WebView's client, as a web engine does when a page
 *                     navigates (shouldOverrideUrlLoading, then onPageStarted/onPageFinished)
 *   push:JSON         deliver an FCM message to the app's messaging service; JSON in FCM's format,
 *                     {"notification":{"title":..,"body":..,"image":..},"data":{"link":..}}
 * After the start and after each step it lets the app settle, prints the texts on screen and saves
 * target/screenshots/NN-<step>.png. A step that fails is reported and the rest still run; the
 * run then fails. Not a test: its name keeps it out of `mvn test`.
 */
@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class Launcher {
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Test fun run() {
        println("stand-in backend at ${StandInBackend.start()}")
        // The reCAPTCHA stand-in refuses a blank site key, as the service does.
        if (System.getProperty("maker.recaptchaKey").isNullOrBlank()) System.setProperty("maker.recaptchaKey", "weldaria-site-key")
        try {
            startProviders()
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            System.getProperty("link")?.takeIf { it.isNotBlank() }?.let {
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(it)
            }
            ActivityScenario.launch<Activity>(intent).use { scenario ->
                // From here frames follow the clock, one per vsync as on a device, so a running
                // animation (a spinner) doesn't keep the looper busy forever.
                ShadowChoreographer.setPaused(true)
                report(scenario, 0, "start")
                val steps = System.getProperty("steps").orEmpty().split('|').filter { it.isNotBlank() }
                val failed = steps.withIndex().filter { (i, step) ->
                    println("== step ${i + 1}: $step")
                    val error = runCatching { perform(scenario, step.trim()) }.exceptionOrNull()
                    error?.let { println("step failed: ${it.message?.lines()?.filter(String::isNotBlank)?.take(3)?.joinToString(" ") ?: it}") }
                    report(scenario, i + 1, step.substringBefore(':'))
                    error != null
                }
                check(failed.isEmpty()) { "steps failed: ${failed.joinToString { "${it.index + 1}" }}" }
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

    private fun perform(scenario: ActivityScenario<Activity>, step: String) {
        val kind = step.substringBefore(':')
        val arg = step.substringAfter(':', "")
        when (kind) {
            "tap" -> scenario.onActivity { activity ->
                val node = semanticsNodes(activity).firstOrNull { n -> texts(n).any { it == arg } } ?: error("no node showing '$arg'")
                val target = generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
                    ?: error("'$arg' is not clickable")
                target.config[SemanticsActions.OnClick].action?.invoke()
            }
            "type" -> scenario.onActivity { activity ->
                val label = arg.substringBefore('=')
                val field = semanticsNodes(activity).firstOrNull { n -> SemanticsActions.SetText in n.config && texts(n).any { label in it } }
                    ?: error("no text field showing '$label'")
                field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(arg.substringAfter('=')))
            }
            "back" -> scenario.onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
            "scroll" -> scenario.onActivity { activity ->
                val node = semanticsNodes(activity).firstOrNull { SemanticsActions.ScrollBy in it.config } ?: error("nothing scrolls")
                node.config[SemanticsActions.ScrollBy].action?.invoke(0f, if (arg == "up") -600f else 600f)
            }
            "web" -> scenario.onActivity { activity ->
                val webView = findWebView(activity.window.decorView) ?: error("no WebView on screen")
                val client = shadowOf(webView).webViewClient ?: error("the WebView has no client")
                val url = Uri.parse(arg)
                val request = object : WebResourceRequest {
                    override fun getUrl() = url
                    override fun isForMainFrame() = true
                    override fun isRedirect() = false
                    override fun hasGesture() = true
                    override fun getMethod() = "GET"
                    override fun getRequestHeaders() = emptyMap<String, String>()
                }
                if (!client.shouldOverrideUrlLoading(webView, request)) {
                    webView.loadUrl(arg)
                    client.onPageStarted(webView, arg, null)
                    client.onPageFinished(webView, arg)
                }
            }
            "push" -> deliverPush(JSONObject(arg))
            else -> error("unknown step '$step'")
        }
    }

    /** Finds the service that handles MESSAGING_EVENT in the manifest, as the system does. */
    private fun deliverPush(json: JSONObject) {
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

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Lets the main looper run and the backend calls (on other threads) come back until the texts
     * on screen stay the same for a while, then prints them and takes the screenshot.
     */
    private fun report(scenario: ActivityScenario<Activity>, index: Int, name: String) {
        var last = ""
        var changed = System.currentTimeMillis()
        val until = changed + 30_000
        // Timers of the app (such as the splash's) run on real time, so the screen counts as
        // settled once it stays the same for five seconds.
        while (System.currentTimeMillis() - changed < 5_000 && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            val now = screenTexts(scenario)
            if (now != last) { last = now; changed = System.currentTimeMillis() }
        }
        println(last)
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        notifications.forEach { println("[notification] ${it.extras.getCharSequence("android.title")} - ${it.extras.getCharSequence("android.text")}") }
        scenario.onActivity { screenshot(it, "%02d-%s".format(index, name)) }
    }

    /**
     * The semantics of the window's Compose roots, read as the accessibility services do. The
     * activity's own Compose host draws its frames (no test clock), so the splash's pre-draw
     * hold on API 34+ ends as it does on a device.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    private fun screenTexts(scenario: ActivityScenario<Activity>): String {
        var out = ""
        scenario.onActivity { activity ->
            out = composeRoots(activity.window.decorView).joinToString("\n") { buildString { appendTexts(it.semanticsOwner.unmergedRootSemanticsNode, 0) } }
        }
        return out
    }

    private fun StringBuilder.appendTexts(node: SemanticsNode, depth: Int) {
        val texts = listOfNotNull(
            node.config.getOrNull(SemanticsProperties.EditableText)?.text?.let { "[$it]" },
            node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text },
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { "($it)" },
        ).filter { it.isNotBlank() }
        val next = if (texts.isEmpty()) depth else {
            append("  ".repeat(depth)).append(texts.joinToString(" ")).append('\n')
            depth + 1
        }
        node.children.forEach { appendTexts(it, next) }
    }

    /** PixelCopy of the window (GraphicsMode NATIVE), as BUILD.md describes. */
    private fun screenshot(activity: Activity, name: String) {
        val decor = activity.window.decorView
        if (decor.width == 0 || decor.height == 0) return println("screenshot skipped: empty window")
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        var result = -1
        PixelCopy.request(activity.window, bitmap, { result = it }, Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idle()
        if (result != PixelCopy.SUCCESS) return println("screenshot failed: $result")
        val file = File("target/screenshots/$name.png").also { it.parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot ${file.path} ${bitmap.width}x${bitmap.height}")
    }
}
