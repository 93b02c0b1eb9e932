package app.maintenance

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ConfigUpdateListener(private val owner: MaintenanceConfig): OnCompleteListener<Boolean> {
    /**
     * Unlike ConfigFetchListener, this publishes without checking the task, using the same four
     * keys in the same order.
     */
    override fun onComplete(task: Task<Boolean>) {
        val activeMaintenanceMode = owner.getRemoteConfig()
            .h.c("ANDROID_IS_ACTIVE_MAINTENANCE_MODE")
            .d()

        owner.maintenanceMode.value =
            activeMaintenanceMode

        val latestAppVersion = owner.getRemoteConfig()
            .h.c("ANDROID_LATEST_APP_VERSION")
            .a()

        owner.latestAppVersion.value =
            latestAppVersion

        val updateType = owner.getRemoteConfig()
            .h.c("ANDROID_UPDATE_TYPE")
            .a()

        owner.updateType.value =
            updateType.parseUpdateType()

        val maintenanceVersionLimit = owner.getRemoteConfig()
            .h.c("ANDROID_MAINTENANCE_VERSION_LIMIT")
            .a()

        owner.maintenanceVersionLimit.value =
            maintenanceVersionLimit
    }
}
