// Stand-in for the Salesforce Marketing Cloud push configuration, which is not served.
package com.salesforce.marketingcloud

import android.content.Context
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions

class MarketingCloudConfig private constructor(
    val applicationId: String,
    val accessToken: String,
    val senderId: String,
    val marketingCloudServerUrl: String,
    val notificationCustomizationOptions: NotificationCustomizationOptions?,
) {
    class Builder {
        private var applicationId = ""
        private var accessToken = ""
        private var senderId = ""
        private var serverUrl = ""
        private var options: NotificationCustomizationOptions? = null
        fun setApplicationId(value: String) = apply { applicationId = value }
        fun setAccessToken(value: String) = apply { accessToken = value }
        fun setSenderId(value: String) = apply { senderId = value }
        fun setMarketingCloudServerUrl(value: String) = apply { serverUrl = value }
        fun setNotificationCustomizationOptions(value: NotificationCustomizationOptions) = apply { options = value }
        /**
         * Unset fields stay empty here, unlike the Marketing Cloud SDK, whose build throws when
         * the application ID or access token is missing.
         */
        @Suppress("UNUSED_PARAMETER")
        fun build(context: Context) = MarketingCloudConfig(applicationId, accessToken, senderId, serverUrl, options)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

/** Opens a URL the SDK hands over (cloud pages, open-direct links). */
interface UrlHandler {
    fun handleUrl(context: Context, url: String, urlSource: String): android.app.PendingIntent?
}
