package com.weldaria.maker.common.components.webview

import android.content.Context
import android.content.res.Configuration
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.domain.profile.GetLocalGuestUseCase
import app.model.Language
import app.preferences.DataStorePreferences
import java.util.Locale

/**
 * A missing url or title becomes an empty string; isLinkFromNavbar is true only for the text
 * "true", ignoring case, and false when absent.
 */
class WebViewModuleViewModel(
 savedStateHandle: SavedStateHandle,
 val dataStorePreferences: DataStorePreferences,
 val getLocalGuestUseCase: GetLocalGuestUseCase,
 val language: Language

): ViewModel() {

 /**
  * Url of the webview
  */
 val url = savedStateHandle.get<String>("url") ?: ""

 /**
  * Title of the webview
  */
 val title = savedStateHandle.get<String>("title") ?: ""

 /**
  * Whether the link was opened from the navbar
  */
 val isLinkFromNavbar = savedStateHandle.get<String>("isLinkFromNavbar").toBoolean()

 /**
  * The login page's address, as the profile repository stored it.
  */
 suspend fun fetchLoginUrl(): String = dataStorePreferences.getString("FAN_LOGIN_URL")

 /**
  * Keeps the code the login page hands back; logging out clears it.
  */
 suspend fun saveLoginCode(code: String) = dataStorePreferences.putString("CODE_TO_GET_TOKEN", code)


 /**
  * Changes the process-wide default locale and the given context's resources, not just this
  * screen.
  */
 fun applyLanguage(context: Context){
   val lang = language.locale
   val res = context.resources
   val locale = Locale(lang)
   // The locale is set on a copy, which is then pushed back into the resources.
   val config = Configuration(res.configuration)
   val localContext = context.createConfigurationContext(res.configuration)
   Locale.setDefault(locale)
   config.setLocale(locale)
   context.resources.updateConfiguration(config, res.displayMetrics)
 }
}
