/*
 * Network client settings, holding just an optional user agent string.
 */
package com.melmetix.network

data class NetworkClientConfig(val userAgent: String? = null)
