/*
 * Handles a back press on the login screen: it re-applies the app locale, lets the WebView step
 * back through its history first, and otherwise leaves the screen.
 */
package com.weldaria.maker.core.ui.login

import android.content.Context
import android.webkit.WebView
import androidx.navigation.NavController
import kotlin.jvm.internal.Ref

class LoginBackAction(
    private val model: LoginScreenViewModel,
    private val context: Context,
    private val webViewRef: Ref.ObjectRef<WebView?>,
    private val popOnBack: Boolean,
    private val onLoggedInBack: (() -> Unit)?,
    private val onLoggedOutBack: (() -> Unit)?,
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        model.applyLocale(context)
        if (webViewRef.element?.canGoBack() == true) {
            webViewRef.element?.goBack()
        } else {
            model.applyLocale(context)
            if (popOnBack) {
                // With popOnBack set, useDruid picks the callback; a null callback makes the press
                // do nothing.
                if (model.session.config.useDruid) onLoggedInBack?.invoke() else onLoggedOutBack?.invoke()
            } else {
                navController.popBackStack()
            }
        }
    }
}
