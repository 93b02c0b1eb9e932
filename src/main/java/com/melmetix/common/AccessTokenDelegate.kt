package com.melmetix.common

/** Keeps the SDK profile's access token between runs; with no token stored a new profile is made. */
interface AccessTokenDelegate {
    fun getAccessToken(): String?
    fun storeAccessToken(accessToken: String?)
}
