/*
 * Builds the back-button action for the sports alliance web view screen, as a no-argument function
 * object. It reapplies the view model's language to the default locale and to the context's
 * resources. It then steps back through the WebView history, or else through navigation, reading
 * the WebView from a reference that the screen fills in.
 */
package com.weldaria.maker.core.ui.sportsalliance.webview

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.webkit.WebView
import androidx.navigation.NavController
import kotlin.jvm.internal.Ref
import java.util.Locale

class GoBackAction(
    val viewModel: SportsAllianceWebViewViewModel,
    val context: Context,
    val webViewRef: Ref.ObjectRef<WebView>,
    val navController: NavController
) : () -> Unit {
    /**
     * Applies viewModel.language.locale as the default locale and to the context's resources
     * before navigating, so later string lookups use it.
     */
    override fun invoke() {
        val currentLanguage = viewModel.language.locale
        val conf: Configuration = context.resources.configuration
        val baseContext = context.createConfigurationContext(conf)
        val locale = Locale(currentLanguage)
        Locale.setDefault(locale)
        val res: Resources = context.resources
        val config = Configuration(res.configuration)
        config.setLocale(locale)
        context.resources.updateConfiguration(config, res.displayMetrics)
        val webView = webViewRef.element

        // A null web view or an empty history both lead to popping the navigation back stack
        // instead.
        if (webView?.canGoBack() == true) {
            webView.goBack()
        } else {
            navController.popBackStack()
        }
    }
}
