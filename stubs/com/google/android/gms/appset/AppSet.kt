// Stand-in for Google Play services' App Set client: the device service it binds to isn't there under Robolectric. Plain: one id per app, kept in its own preferences.
package com.google.android.gms.appset

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class AppSetIdInfo(val id: String, val scope: Int)

interface AppSetIdClient {
    val appSetIdInfo: Task<AppSetIdInfo>
}

object AppSet {
    @JvmStatic
    fun getClient(context: Context): AppSetIdClient = object : AppSetIdClient {
        override val appSetIdInfo: Task<AppSetIdInfo>
            get() {
                val preferences = context.getSharedPreferences("app_set_id_service", Context.MODE_PRIVATE)
                val id = preferences.getString("id", null)
                    ?: UUID.randomUUID().toString().also { preferences.edit().putString("id", it).apply() }
                return Tasks.forResult(AppSetIdInfo(id, 1))
            }
    }
}
