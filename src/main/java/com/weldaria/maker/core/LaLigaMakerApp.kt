/*
 * Application subclass that, after the base class setup, installs a Timber debug tree and can
 * configure the Salesforce Marketing Cloud SDK with a push module. The push config carries
 * notification options: a small icon, a tap action that opens MainActivity through an immutable
 * PendingIntent, and the SDK's default notification channel. The built module config goes to
 * SFMCSdk.configure along with a status listener object.
 */
package com.weldaria.maker.core

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import app.di.BaseMakerApplication
import com.lfp.rac.R
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import timber.log.Timber

class LaLigaMakerApp : BaseMakerApplication() {
    override fun onCreate() {
        super.onCreate()

        // Plants the logging tree.
        Timber.plant(PrintLogTree())

        // Marketing Cloud is only configured when an access token is set.
        if ("".isNotEmpty()) {
            // SFMCSdk.configure takes an Application, so the context is cast here.
            val sfmcSdk: Application = applicationContext as Application
            val sfmcBuilder = SFMCSdkModuleConfig.Builder()
            val marketingCloudConfigBuilder = MarketingCloudConfig.builder()
            marketingCloudConfigBuilder
                .setApplicationId("")
                .setAccessToken("")
                .setSenderId("")
                .setMarketingCloudServerUrl("")
                .setNotificationCustomizationOptions(
                    NotificationCustomizationOptions.create(
                        R.drawable.ic_stat_name,
                        { context, _ ->
                            PendingIntent.getActivity(
                                context,
                                0,
                                Intent(context, MainActivity::class.java),
                                PendingIntent.FLAG_IMMUTABLE,
                            )
                        },
                        { context, _ -> NotificationManager.createDefaultNotificationChannel(context) },
                    ),
                )
            // The push config must be set on the module builder before sfmcBuilder.build() runs on
            // the next line, or the built module config would not include it.
            sfmcBuilder.setPushModuleConfig(marketingCloudConfigBuilder.build(applicationContext))
            SFMCSdk.configure(sfmcSdk, sfmcBuilder.build(), InitStatusListener)
        }
    }

    /**
     * Only the e(message, args) overload is overridden; Timber's other e overloads, such as those
     * taking a Throwable, still go through DebugTree's normal logging.
     */
    class PrintLogTree : Timber.DebugTree() {
        // Error messages are discarded.
        override fun e(message: String?, vararg args: Any?) {
        }
    }

    /**
     * An object implementing the function type, so it can be passed where SFMCSdk.configure
     * expects an (InitializationStatus) -> Unit callback.
     */
    private object InitStatusListener : (InitializationStatus) -> Unit {
        override fun invoke(initStatus: InitializationStatus) {}
    }
}
