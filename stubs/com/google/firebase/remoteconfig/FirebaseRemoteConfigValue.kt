// Stand-in for Firebase Remote Config (firebase-config), which is not served: one value as a string.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue(private val value: String) {
    fun asString(): String = value

    /** "true", "1", "yes", "y" and "on" (any case) are true, as in Firebase. */
    fun asBoolean(): Boolean = value.lowercase() in setOf("true", "1", "yes", "y", "on")
}
