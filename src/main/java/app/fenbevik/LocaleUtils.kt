/*
 * Reads the country and language of the device's default locale, and asks the package manager for
 * the app's package name.
 */
package app.fenbevik

import android.content.Context
import android.content.pm.PackageManager
import java.util.Locale

object LocaleUtils {
    
    // Get the ISO 3166-1 alpha-2 country code
    fun getCountryCode(): String {
        // Falls back to "ES" when the default locale has no country.
        return Locale.getDefault().country.uppercase().takeIf { it.isNotEmpty() } ?: "ES"
    }
    
    // Get the language and country tag, e.g., "es-es"
    fun getLocaleTag(): String {
        val language = Locale.getDefault().language.lowercase()
        val country = Locale.getDefault().country.lowercase()
        // With no country set this yields a trailing dash, e.g. "es-".
        return "$language-$country"
    }
    
    fun getAppPackageName(context: Context): String {
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            return packageInfo.packageName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Reached only after NameNotFoundException, so an empty string means the lookup failed.
        return ""
    }
}
