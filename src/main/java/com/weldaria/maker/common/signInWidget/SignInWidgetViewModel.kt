/*
 * Exposes as Compose state whether the session's auth token is non-empty.
 */
package com.weldaria.maker.common.signInWidget

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.model.AppSession

class SignInWidgetViewModel (val session: AppSession): ViewModel() {
    /**
     * Null without auth or token.
     */
    val hasText = mutableStateOf(session.auth?.authToken?.isNotEmpty())
}
