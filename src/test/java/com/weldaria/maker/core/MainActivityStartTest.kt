package com.weldaria.maker.core

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.StandInBackend
import launcher.semanticsNodes
import com.google.firebase.FirebaseApp
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The app's start as the host does it: the launcher activity is created and injected, MakerApp
 * loads the remote settings and language, the splash ends and the home page (a generic page of
 * the stand-in's layout) shows its modules; a nav-bar tab then opens its own page.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After fun stop() {
        ShadowChoreographer.setPaused(false)
        StandInBackend.stop()
    }

    @Test fun startShowsTheHomePage() {
        StandInBackend.start()
        System.setProperty("maker.recaptchaKey", "weldaria-site-key")
        FirebaseApp.initializeApp(context)
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            ShadowChoreographer.setPaused(true)
            var texts = waitFor(scenario) { "Latest news" in it }
            assertTrue(texts.toString(), "Latest news" in texts && "Home" in texts)
            // A nav-bar tab opens its own generic page, not the previous tab's.
            scenario.onActivity { activity ->
                val tab = semanticsNodes(activity).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "News" } == true }
                generateSequence(tab) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action?.invoke()
            }
            texts = waitFor(scenario) { "All" in it && "Latest news" !in it }
            assertTrue(texts.toString(), "All" in texts && "Latest news" !in texts)
        }
    }

    private fun waitFor(scenario: ActivityScenario<Activity>, done: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        val until = System.currentTimeMillis() + 30_000
        while (!done(texts) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            scenario.onActivity { a -> texts = semanticsNodes(a).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } }
        }
        return texts
    }
}
