/*
 * Resolves the app language and applies it by building a preference list from the saved app
 * language and the system locales, then asking the view model's use case to choose one. The chosen
 * locale is set as the default and on the context's resources. Both outcomes write locale codes
 * into viewModel.language, replace uiState, refresh state and then launch guest creation followed
 * by a remote config fetch. On failure, uiState carries the error instead of a language.
 */
package com.weldaria.maker.core.ui

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.viewModelScope
import com.weldaria.maker.core.ui.MakerAppViewModel.MakerAppUiState
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.result.Result
import app.maker.ui.CreateGuestAction
import app.maker.ui.selectedLanguage

class GetLanguageCoroutine(val viewModel: MakerAppViewModel, val context: Context){
    suspend operator fun invoke(){
        val locales = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
        // Blocks until the saved app language is read; it is later put at the head of the list.
        val app_lang = runBlocking { selectedLanguage(viewModel) }
        val languageList: ArrayList<String> = ArrayList<String>()
        for (i in 0..locales.size()) {
            val locale = locales[i]
            // Skips null entries and the app language so it appears only once; for example, app
            // language fr with system locales en, fr gives fr, en.
            if (locale != null && app_lang != locale.language) {
                languageList.add(locale.language)
            }
        }
        // When no app language is saved, the list holds only system languages, in system order.
        if (app_lang.isNotEmpty()) languageList.add(0, app_lang)
        when (val result = viewModel.getLanguagesUseCase(languageList)) {
            is Result.Success -> {
                val currentLanguage = result.value!!
                viewModel.language.locale = currentLanguage.locale
                viewModel.language.isoCode = currentLanguage.isoCode
                val locale = Locale(currentLanguage.locale)
                val res = context.resources
                val conf = Configuration(res.configuration)
                context.createConfigurationContext(res.configuration)
                // Sets both the JVM default locale and the resources configuration so later string
                // lookups use the chosen language.
                Locale.setDefault(locale)
                conf.setLocale(locale)
                context.resources.updateConfiguration(conf, res.displayMetrics)
                viewModel.uiState.value = MakerAppUiState(language = Result.Success(currentLanguage))
                viewModel.refreshState()
                viewModel.viewModelScope.launch { CreateGuestAction(viewModel) { viewModel.getRemoteConfig() } }
            }
            is Result.Failure -> {
                // Falls back to Spanish when the language lookup fails
                val errorResult = result.value
                viewModel.language.locale="es"
                viewModel.language.isoCode="es-es"
                val locale = Locale(viewModel.language.locale)
                val res = context.resources
                val conf = Configuration(res.configuration)
                context.createConfigurationContext(res.configuration)
                Locale.setDefault(locale)
                conf.setLocale(locale)
                context.resources.updateConfiguration(conf, res.displayMetrics)
                viewModel.uiState.value = MakerAppUiState(language = Result.Failure(errorResult))
                viewModel.refreshState()
                viewModel.viewModelScope.launch { CreateGuestAction(viewModel) { viewModel.getRemoteConfig() } }
            }
        }
    }
}
