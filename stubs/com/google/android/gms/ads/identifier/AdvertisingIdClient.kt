// Stand-in for Google Play services' advertising-id client: the device service it binds to isn't there under Robolectric. Plain: one id per device, kept in its own preferences, tracking not limited.
package com.google.android.gms.ads.identifier

import android.content.Context
import java.util.UUID

class AdvertisingIdClient {
    class Info(val id: String?, val isLimitAdTrackingEnabled: Boolean)

    companion object {
        @JvmStatic
        fun getAdvertisingIdInfo(context: Context): Info {
            val preferences = context.getSharedPreferences("advertising_id_service", Context.MODE_PRIVATE)
            val id = preferences.getString("id", null)
                ?: UUID.randomUUID().toString().also { preferences.edit().putString("id", it).apply() }
            return Info(id, preferences.getBoolean("limit_ad_tracking", false))
        }
    }
}
