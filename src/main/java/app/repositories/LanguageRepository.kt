/*
 * Reads language data from the settings API and writes the chosen language into a local store.
 * Both remote calls send a no-cache value and the subscription key, and each raises ApiException
 * when the response fails or has no body.
 */
package app.repositories

import base.BaseRepository
import app.network.ApiException
import app.sync.CountSource
import com.google.android.gms.internal.ads.mt0
import com.weldaria.maker.repositories.remote.api.MsSettingsApi
import com.weldaria.maker.repositories.remote.dto.languages.LanguageResponseDto
import config.RepositoryConfig
import java.util.ArrayList

class LanguageRepository(
	config: RepositoryConfig,
	private val settingsApi: MsSettingsApi,
	private val languageStore: CountSource
) : BaseRepository(config) {

	private val noCache by lazy { "no-cache" }
	/**
	 * Field name sent as filterField, so the languages request is filtered on this field using the
	 * value built from the given list.
	 */
	private val COMPONENT_FILTER = "locale"

	@Throws(ApiException::class)
	suspend fun getAppLanguages(): LanguageResponseDto {
		val response = settingsApi.getLanguagesApp(noCache, subscriptionKey = subscriptionKey())
		val body = response.body()
		if (!response.isSuccessful() || body == null) throw ApiException(response)
		return body as LanguageResponseDto
	}

	@Throws(ApiException::class)
	suspend fun getLanguage(čeští: ArrayList<*>): Any {
		val response = settingsApi.getLanguages(noCache, filterField = COMPONENT_FILTER, filterValue = mt0.a(čeští), subscriptionKey = subscriptionKey())
		val body = response.body()
		if (response.isSuccessful() && body != null) {
			return body
		} else {
			throw ApiException(response)
		}
	}

	/**
	 * Reads the single stored record, sets its language only when a record exists, then passes
	 * that record, possibly null, to the store's remove call.
	 */
	suspend fun saveLanguage(language: String) {
		val languageApp = languageStore.fetchCount()
		languageApp?.language = language
		languageStore.remove(languageApp)
	}
}
