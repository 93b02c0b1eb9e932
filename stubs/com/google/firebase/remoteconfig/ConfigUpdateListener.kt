// Stand-in for Firebase Remote Config (firebase-config), which is not served: real-time update callbacks.
package com.google.firebase.remoteconfig

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)

    fun onError(error: FirebaseRemoteConfigException)
}

class ConfigUpdate(val updatedKeys: Set<String>)

class FirebaseRemoteConfigException(message: String, val code: Int = 0) : Exception(message)

fun interface ConfigUpdateListenerRegistration {
    fun remove()
}
