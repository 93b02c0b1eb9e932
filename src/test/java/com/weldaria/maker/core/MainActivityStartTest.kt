package com.weldaria.maker.core

import launcher.AppRun
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start as the host does it: the launcher activity is created and injected, MakerApp
 * loads the remote settings and language, the splash ends and the home page (a generic page of
 * the stand-in's layout) shows its modules; a nav-bar tab then opens its own page.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    @Test fun startShowsTheHomePage() = AppRun.start {
        waitForText("Latest news", "Home")
        // A nav-bar tab opens its own generic page, not the previous tab's.
        tap("News")
        waitFor("the News tab's page") { "All" in it && "Latest news" !in it }
    }
}
