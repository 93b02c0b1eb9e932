/*
 * Captures the login screen's visibility state, scaffold state, view model and web view when
 * constructed, so that invoking the object during composition renders LoginScreen with those same
 * four values.
 */
package app.login

import android.webkit.WebView
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.weldaria.maker.core.ui.login.LoginScreen
import com.weldaria.maker.core.ui.login.LoginScreenViewModel

class LoginScreenWrapper(
    private val visibleState: MutableState<Boolean>,
    private val scaffoldState: ScaffoldState,
    private val viewModel: LoginScreenViewModel,
    private val webView: WebView
) {
    @Composable
    operator fun invoke() {
        LoginScreen(
            visibleState,
            scaffoldState,
            viewModel,
            webView
        )
    }
}
