// Stand-in for Firebase Remote Config (firebase-config), which is not served: values are the in-app defaults, overridden on fetch by Java system properties of the same key.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()
    private val fetched = HashMap<String, String>()
    private val active = HashMap<String, String>()
    private val updateListeners = ArrayList<ConfigUpdateListener>()

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        synchronized(this) {
            this.defaults.clear()
            defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        }
        return Tasks.forResult(null)
    }

    /** Fetches the values set on this machine (system properties named as the keys) and activates them. */
    fun fetchAndActivate(): Task<Boolean> {
        synchronized(this) {
            fetched.clear()
            defaults.keys.forEach { key -> System.getProperty(key)?.let { fetched[key] = it } }
        }
        return activate()
    }

    /** True when the activated values differ from the ones active before. */
    fun activate(): Task<Boolean> = synchronized(this) {
        val changed = active != fetched
        active.clear()
        active.putAll(fetched)
        Tasks.forResult(changed)
    }

    fun getValue(key: String): FirebaseRemoteConfigValue = synchronized(this) {
        FirebaseRemoteConfigValue(active[key] ?: defaults[key] ?: "")
    }

    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()

    fun getString(key: String): String = getValue(key).asString()

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        synchronized(updateListeners) { updateListeners.add(listener) }
        return ConfigUpdateListenerRegistration { synchronized(updateListeners) { updateListeners.remove(listener) } }
    }

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
