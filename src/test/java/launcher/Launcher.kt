package launcher

import android.app.Activity
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README "Running the app"): plays the host's part and no more. It starts the
 * stand-in backend, launches the app's launcher activity the way the system does (with -Dlink as
 * the intent's data), then runs the steps of -Dsteps, separated by '|':
 *   tap:TEXT          click the node (or plain view) showing TEXT; Allow or Don't allow answers the
 *                     system's permission dialog while it shows (printed as a "[system] " line)
 *   recreate:TEXT     click TEXT where the app then recreates its activity (a language choice)
 *   type:LABEL=VALUE  type VALUE into the text field showing LABEL (inside it too); type:#N=VALUE, the N-th field
 *   submit:TEXT       press the keyboard's action key (search, done, go) on the text field showing TEXT
 *   switch:LABEL      touch the switch or tick box in the row of LABEL
 *   back              press back
 *   scroll:down|up    swipe the first scrollable node
 *   web:URL           hand URL to the on-screen WebView's client, as a web engine does when a page
 *                     navigates (shouldOverrideUrlLoading, then onPageStarted/onPageFinished)
 *   player:EVENT      hand the YouTube player on screen an IFrame event (ready, stateChange=1…)
 *   push:JSON         deliver an FCM message to the app's messaging service; JSON in FCM's format,
 *                     {"notification":{"title":..,"body":..,"image":..},"data":{"link":..}}
 *   open:TITLE        open the posted notification titled TITLE (its content intent)
 *   restart           leave the app and start it again from its icon, with its stored data
 * The activities the app starts are followed as the system does. After the start and after each
 * step it lets the app settle, prints the texts on screen (a "[web] " line for each WebView: its
 * URL or its HTML's text) and saves target/screenshots/NN-<step>.png. A step that fails is reported
 * and the rest still run; the run then fails. Not a test: its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class Launcher {

    @Test fun run() {
        AppRun.start(System.getProperty("link")) {
            report(this, 0, "start")
            val steps = System.getProperty("steps").orEmpty().split('|').filter { it.isNotBlank() }
            val failed = steps.withIndex().filter { (i, step) ->
                println("== step ${i + 1}: $step")
                val error = runCatching { perform(this, step.trim()) }.exceptionOrNull()
                error?.let { println("step failed: ${it.message?.lines()?.filter(String::isNotBlank)?.take(3)?.joinToString(" ") ?: it}") }
                report(this, i + 1, step.substringBefore(':'))
                error != null
            }
            check(failed.isEmpty()) { "steps failed: ${failed.joinToString { "${it.index + 1}" }}" }
        }
    }

    private fun perform(run: AppRun, step: String) {
        val arg = step.substringAfter(':', "")
        when (step.substringBefore(':')) {
            "tap" -> run.tap(arg)
            "recreate" -> run.tapRecreating(arg)
            "type" -> run.type(arg.substringBefore('='), arg.substringAfter('='))
            "submit" -> run.submit(arg)
            "switch" -> run.switch(arg)
            "back" -> run.back()
            "scroll" -> run.scroll(down = arg != "up")
            "web" -> run.web(arg)
            "player" -> run.player(arg)
            "push" -> AppRun.push(JSONObject(arg))
            "open" -> run.openNotification(arg)
            "restart" -> run.restart()
            else -> error("unknown step '$step'")
        }
    }

    /**
     * Lets the main looper run and the backend calls (on other threads) come back until the texts
     * on screen stay the same for a while, then prints them and takes the screenshot.
     */
    private fun report(run: AppRun, index: Int, name: String) {
        var last = ""
        var changed = System.currentTimeMillis()
        val until = changed + 30_000
        // Timers of the app (such as the splash's) run on real time, so the screen counts as
        // settled once it stays the same for five seconds.
        while (System.currentTimeMillis() - changed < 5_000 && System.currentTimeMillis() < until) {
            run.idle()
            val now = screenTexts(run)
            if (now != last) { last = now; changed = System.currentTimeMillis() }
        }
        println(last)
        run.webTexts().filter { it.isNotBlank() }.forEach { println("[web] $it") }
        run.permissionsAsked().takeIf { it.isNotEmpty() }?.let { println("[system] allow ${it.joinToString()}? Allow / Don't allow") }
        AppRun.notifications().forEach { println("[notification] ${it.extras.getCharSequence("android.title")} - ${it.extras.getCharSequence("android.text")}") }
        run.scenario.onActivity { screenshot(it, "%02d-%s".format(index, name)) }
    }

    /** The texts of each window's Compose semantics and plain views, in the views' order. */
    private fun screenTexts(run: AppRun): String = run.views().joinToString("") { view ->
        if (view is RootForTest) buildString { appendTexts(view.semanticsOwner.unmergedRootSemanticsNode, 0) }
        else if (AppRun.viewTexts(view).isEmpty()) "" else listOfNotNull(
            (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { if (view is EditText) "[$it]" else "$it" },
            view.contentDescription?.takeIf { it.isNotEmpty() }?.let { "($it)" },
        ).joinToString(" ", postfix = "\n")
    }

    private fun StringBuilder.appendTexts(node: SemanticsNode, depth: Int) {
        val texts = listOfNotNull(
            node.config.getOrNull(SemanticsProperties.EditableText)?.text?.let { "[$it]" },
            node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text },
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.takeIf { it.isNotBlank() }?.let { "($it)" },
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
