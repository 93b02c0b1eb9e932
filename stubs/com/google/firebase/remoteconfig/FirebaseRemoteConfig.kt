// Stand-in for Firebase Remote Config (firebase-config), which is not served: defaults, then values set on this machine (system properties "remoteconfig.<KEY>" or the properties file named by "remoteconfig.file").
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.File
import java.util.Properties

class FirebaseRemoteConfigValue internal constructor(private val value: String?) {
    fun asString(): String = value ?: ""
    /**
     * Any value other than those listed, null included, gives false here, unlike Firebase, which
     * throws IllegalArgumentException for a fetched value it cannot read as a boolean.
     */
    fun asBoolean(): Boolean = value?.lowercase() in setOf("1", "true", "t", "yes", "y", "on")
    /**
     * A value that doesn't parse gives 0 here, unlike Firebase, which throws
     * IllegalArgumentException unless the value is the static default.
     */
    fun asLong(): Long = value?.toLongOrNull() ?: 0L
}

class ConfigUpdate(val updatedKeys: Set<String>)

open class FirebaseRemoteConfigException(message: String, val code: Code) : Exception(message) {
    enum class Code { UNKNOWN, CONFIG_UPDATE_STREAM_ERROR, CONFIG_UPDATE_MESSAGE_INVALID, CONFIG_UPDATE_NOT_FETCHED, CONFIG_UPDATE_UNAVAILABLE }
}

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)
    fun onError(error: FirebaseRemoteConfigException)
}

fun interface ConfigUpdateListenerRegistration {
    fun remove()
}

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()
    private var fetched: Map<String, String>? = null
    private var active: Map<String, String> = emptyMap()
    private val updateListeners = LinkedHashSet<ConfigUpdateListener>()

    @Synchronized
    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> {
        defaults.clear()
        values.forEach { (k, v) -> defaults[k] = v.toString() }
        return Tasks.forResult(null)
    }

    /** Reads the values set on this machine; listeners hear of keys that differ from the active ones. */
    fun fetch(): Task<Void?> {
        val values = HashMap<String, String>()
        System.getProperty("remoteconfig.file")?.let { path ->
            val props = Properties()
            File(path).takeIf { it.isFile }?.reader()?.use(props::load)
            props.stringPropertyNames().forEach { values[it] = props.getProperty(it) }
        }
        System.getProperties().stringPropertyNames().filter { it.startsWith(PREFIX) && it != FILE }
            .forEach { values[it.removePrefix(PREFIX)] = System.getProperty(it) }
        val changed = synchronized(this) {
            fetched = values
            (values.keys + active.keys).filter { values[it] != active[it] }.toSet()
        }
        if (changed.isNotEmpty()) synchronized(this) { updateListeners.toList() }.forEach { it.onUpdate(ConfigUpdate(changed)) }
        return Tasks.forResult(null)
    }

    /** Makes the last fetched values active; true when there were fetched values to activate. */
    @Synchronized
    fun activate(): Task<Boolean> {
        val values = fetched ?: return Tasks.forResult(false)
        active = values
        fetched = null
        return Tasks.forResult(true)
    }

    fun fetchAndActivate(): Task<Boolean> {
        fetch()
        return activate()
    }

    @Synchronized
    fun getValue(key: String) = FirebaseRemoteConfigValue(active[key] ?: defaults[key])

    fun getString(key: String) = getValue(key).asString()
    fun getBoolean(key: String) = getValue(key).asBoolean()

    @Synchronized
    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        updateListeners += listener
        return ConfigUpdateListenerRegistration { synchronized(this) { updateListeners -= listener } }
    }

    companion object {
        private const val PREFIX = "remoteconfig."
        private const val FILE = "remoteconfig.file"
        private val instances = HashMap<String, FirebaseRemoteConfig>()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = getInstance(FirebaseApp.getInstance())

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseRemoteConfig =
            synchronized(instances) { instances.getOrPut(app.name) { FirebaseRemoteConfig() } }
    }
}
