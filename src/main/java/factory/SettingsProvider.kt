/*
 * Exposes the current Settings to callers through the BaseProvider contract.
 */
package factory

import provider.BaseProvider
import settings.Settings

interface SettingsProvider : BaseProvider {
    fun getSettings(): Settings
}
