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
import rq.a_2

class LaLigaMakerApp : BaseMakerApplication() {
    override fun onCreate() {
        super.onCreate()

        // Plants the logging tree and refreshes the shared tree array.
        val forest = a_2.a
        val tree: a_2.b_2 = PrintLogTree()
        // Planting a tree into itself fails with IllegalArgumentException before any shared state
        // changes.
        require(tree !== forest) { "Cannot plant Timber into itself." }
        val trees = a_2.b
        // The array is rebuilt under the same lock as the add, so each snapshot holds every tree
        // added up to that point.
        synchronized(trees) {
            trees.add(tree)
            a_2.c = trees.toTypedArray()
        }

        // Marketing Cloud is only configured when an access token is set.
        if ("".isNotEmpty()) {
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
            sfmcBuilder.setPushModuleConfig(marketingCloudConfigBuilder.build(applicationContext))
            SFMCSdk.configure(sfmcSdk, sfmcBuilder.build(), InitStatusListener)
        }
    }

    /**
     * Only e is overridden; the other log levels keep the base behaviour.
     */
    class PrintLogTree : a_2.b_2() {
        // Error messages are discarded.
        override fun e(message: String) {
        }
    }

    /**
     * Every initialization status, success or failure, is ignored.
     */
    private object InitStatusListener : (InitializationStatus) -> Unit {
        override fun invoke(initStatus: InitializationStatus) {}
    }
}
