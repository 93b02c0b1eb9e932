package app.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first

private val Context.appPreferences: DataStore<Preferences> by preferencesDataStore(name = "maker_preferences")

/**
 * Key-value settings of the app (login URLs, privacy text, first-run and notification flags),
 * kept in one Preferences DataStore.
 */
class DataStorePreferences(context: Context) {

    val dataStore: DataStore<Preferences> = context.applicationContext.appPreferences

    suspend fun putString(key: String, value: String) {
        dataStore.edit { it[stringPreferencesKey(key)] = value }
    }

    /**
     * A missing entry yields an empty string.
     */
    suspend fun getString(key: String): String =
        dataStore.data.first()[stringPreferencesKey(key)] ?: ""

    suspend fun putBoolean(key: String, value: Boolean) {
        dataStore.edit { it[booleanPreferencesKey(key)] = value }
    }

    suspend fun getBoolean(key: String): Boolean? =
        dataStore.data.first()[booleanPreferencesKey(key)]

    /**
     * The value stored under key when it has type T, else null.
     */
    suspend inline fun <reified T> readValue(key: String): T? =
        dataStore.data.first().asMap().entries.firstOrNull { it.key.name == key }?.value as? T

    /**
     * Every entry as "key=value" lines, for logging.
     */
    suspend fun readAllData(): String =
        dataStore.data.first().asMap().entries.joinToString("\n") { "${it.key.name}=${it.value}" }
}
