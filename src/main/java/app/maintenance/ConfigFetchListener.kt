/*
 * Publishes the outcome of the initial fetch-and-activate call. When the task succeeds, it reads
 * four remote config keys from the owner's shared instance and writes each one into the matching
 * state flow on the owner; when the task fails, it only logs.
 */
package app.maintenance

import app.logging.ErrorLogger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ConfigFetchListener(private val owner: MaintenanceConfig) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            // True when this call activated newly fetched values, false when nothing new was
            // activated; the keys below are read in either case.
            val updated = task.result
            ErrorLogger.log("FirebaseRemoteConfig params updated: $updated")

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

            owner.updateType.value =
                updateType.parseUpdateType()

            val maintenanceVersionLimit = owner.getRemoteConfig()
                .getValue("ANDROID_MAINTENANCE_VERSION_LIMIT")
                .asString()

            owner.maintenanceVersionLimit.value =
                maintenanceVersionLimit

        } else {
            // On failure, the flows keep what they already held, which at first is their
            // constructor defaults.
            ErrorLogger.log("FirebaseRemoteConfig params update failed")
        }
    }
}
