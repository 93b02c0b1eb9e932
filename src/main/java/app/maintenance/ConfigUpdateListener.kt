/*
 * Republishes remote config values after a real-time update has been activated, copying the same
 * four keys as the fetch listener into the owner's state flows.
 */
package app.maintenance

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ConfigUpdateListener(private val owner: MaintenanceConfig): OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        val activeMaintenanceMode = owner.getRemoteConfig()
            .getValue("ANDROID_IS_ACTIVE_MAINTENANCE_MODE")
            .asBoolean()

        owner.maintenanceMode.value =
            activeMaintenanceMode

        val latestAppVersion = owner.getRemoteConfig()
            .getValue("ANDROID_LATEST_APP_VERSION")
            .asString()

        owner.latestAppVersion.value =
            latestAppVersion

        val updateType = owner.getRemoteConfig()
            .getValue("ANDROID_UPDATE_TYPE")
            .asString()

        // Only the three exact strings are recognised, so "Mandatory" with a capital letter, or
        // any other unknown value, is published as NOT_ANNOUNCE.
        owner.updateType.value =
            updateType.parseUpdateType()

        val maintenanceVersionLimit = owner.getRemoteConfig()
            .getValue("ANDROID_MAINTENANCE_VERSION_LIMIT")
            .asString()

        owner.maintenanceVersionLimit.value =
            maintenanceVersionLimit
    }
}
