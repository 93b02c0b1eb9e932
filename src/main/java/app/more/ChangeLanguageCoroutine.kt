/*
 * Switches the app language: saves the chosen locale, copies its locale and ISO code onto the view
 * model's language, applies it to the default Locale and the context's resources, then recreates
 * the hosting Activity so screens redraw in that language.
 */
package app.more

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.weldaria.maker.core.ui.more.MoreViewModel
import java.util.Locale
import app.model.Language

class ChangeLanguageCoroutine(
    private val viewModel: MoreViewModel,
    private val state: Language,
    private val context: Context
) {
    suspend operator fun invoke() {
        viewModel.saveUserLanguageUseCase(state.locale)
        viewModel.language.locale = state.locale
        viewModel.language.isoCode = state.isoCode
        val newLocale = viewModel.language.locale
        val res = context.resources
        val locale = Locale(newLocale)
        val config = android.content.res.Configuration(res.configuration)
        context.createConfigurationContext(res.configuration)
        Locale.setDefault(locale)
        config.setLocale(locale)
        context.resources.updateConfiguration(config, res.displayMetrics)
        val activity = run {
            var ctx = context
            // Unwraps nested ContextWrappers until it reaches an Activity; a chain with no
            // Activity ends in error, which throws IllegalStateException.
            while (ctx is ContextWrapper) {
                if (ctx is Activity) return@run ctx
                ctx = ctx.baseContext
            }
            error("no activity")
        }
        activity.recreate()
    }
}
